/*
 * Sets LeaderboardActivity's view-model factory by plain field assignment. The field is internal,
 * so code in the same module, like this object, can write it.
 */
package app.cranberry.main.leaderboard

/**
 * Assigns LeaderboardActivity's injected field directly.
 */
internal object LeaderboardActivity_MembersInjector {

    @JvmStatic
    fun injectViewModelFactory(instance: LeaderboardActivity, viewModelFactory: LeaderboardViewModel.Factory) {
        instance.viewModelFactory = viewModelFactory
    }
}
