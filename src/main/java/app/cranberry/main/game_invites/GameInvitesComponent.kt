package app.cranberry.main.game_invites

import app.cranberry.core.activity.ActivityModule

/** Injection component for one GameInvitesActivity (the graph's GameInvitesComponentImpl). */
interface GameInvitesComponent {
    /**
     * This fills the activity's `viewModelFactory`, which `onInject` relies on.
     */
    fun inject(activity: GameInvitesActivity)

    interface Factory {
        // One component per activity, made from that activity's module.
        fun create(module: ActivityModule): GameInvitesComponent
    }
}

/** Exposes the factory of the game invites screen's component (the session graph overrides it). */
interface GameInvitesComponentProvider {
    fun gameInvitesComponentFactory(): GameInvitesComponent.Factory
}
