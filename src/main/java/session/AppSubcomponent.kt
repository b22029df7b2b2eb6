/*
 * Joins the Graph base, the crouton and remote-messages components and fourteen feature
 * component-provider interfaces into one session object, so a holder of it can answer every one of
 * those lookups. Besides what it inherits, it exposes the preferences storage. Callers get an
 * instance through the nested Factory by calling buildAppSubcomponent.
 */
package session

import app.cranberry.core.graph.Graph
import app.cranberry.dev_panel.DevPanelComponentProvider
import app.cranberry.login_signup.LoginSignupComponentProvider
import app.cranberry.main.MainComponentProvider
import app.cranberry.main.edit_profile.EditProfileComponentProvider
import app.cranberry.main.email_verify.EmailVerifyComponentProvider
import app.cranberry.main.game.GameSubcomponentProvider
import app.cranberry.main.game_invites.GameInvitesComponentProvider
import app.cranberry.main.leaderboard.LeaderboardComponentProvider
import app.cranberry.main.medal.MedalComponentProvider
import app.cranberry.main.profile.ComponentProvider
import app.cranberry.main.profile_code.ProfileCodeComponentProvider
import app.cranberry.main.reset_password.ResetPasswordComponentProvider
import app.cranberry.main.settings.SettingsComponentProvider
import app.cranberry.quizapp.StartComponentProvider
import app.crouton.CroutonComponent
import platform.PreferencesStorage
import remote.messages.di.RemoteMessagesComponent

/**
 * The session graph (AppComponent builds it from the application graph): what the activities and
 * holders of the session reach through ComponentAccessor's session scope.
 */
interface AppSubcomponent :
    Graph,
    CroutonComponent,
    RemoteMessagesComponent,
    StartComponentProvider,
    LoginSignupComponentProvider,
    MainComponentProvider,
    DevPanelComponentProvider,
    ResetPasswordComponentProvider,
    EmailVerifyComponentProvider,
    GameSubcomponentProvider,
    GameInvitesComponentProvider,
    LeaderboardComponentProvider,
    SettingsComponentProvider,
    ComponentProvider,
    ProfileCodeComponentProvider,
    MedalComponentProvider,
    EditProfileComponentProvider {

    /**
     * The only member this interface declares itself; everything else a session holder reaches
     * comes from the inherited provider interfaces.
     */
    val preferencesStorage: PreferencesStorage

    /**
     * Whatever owns the session graph implements this, and callers keep the Factory rather than a
     * built graph.
     */
    interface Factory {
        /**
         * Whether each call returns a new session graph or the same one depends on the
         * implementation.
         */
        fun buildAppSubcomponent(): AppSubcomponent
    }
}
