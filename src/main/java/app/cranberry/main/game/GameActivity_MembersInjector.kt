/*
 * Sets the field that the activity's lazy view model reads.
 */
package app.cranberry.main.game

/**
 * Assigns GameActivity's injected field directly.
 */
internal object GameActivity_MembersInjector {

    @JvmStatic
    fun injectViewModelFactory(instance: GameActivity, viewModelFactory: GameViewModel.Factory) {
        instance.viewModelFactory = viewModelFactory
    }
}
