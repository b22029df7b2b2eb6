/*
 * Builds the home screen's feed mapper and view model by hand on a SessionGraph, wired as the
 * app's graph wires them, so HomeTest loads the feed through the session's client and bus.
 * homeViewModel records each model it makes in the session's viewModels for clearViewModels.
 */
package app.cranberry.main.home

import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory_Factory
import app.cranberry.main.game.SessionGraph
import homedata.HomeRepositoryFactory
import homemapping.FeedViewEntityMapper_Factory
import homemapping.SectionViewEntityMapper_Factory
import homenetwork.HomeNetworkModule_ProvideConverterFactory
import homenetwork.HomeNetworkModule_ProvideServiceFactory
import homeui.HomeNavigator_Factory
import homeui.HomeViewModel_Factory
import javax.inject.Provider
import mapping.ButtonMapper_Factory
import mapping.UserViewEntityMapper_Factory

/** The feed's mapper as the session graph builds it. */
fun SessionGraph.feedMapper(): FeedViewEntityMapper_Factory {
    // The app repository is the resources provider for both the section mapper and the user
    // mapper.
    val resources = Provider { appRepository }
    return FeedViewEntityMapper_Factory.create(
        SectionViewEntityMapper_Factory.create(resources, UserViewEntityMapper_Factory.create(resources), ButtonMapper_Factory.create()),
        ButtonMapper_Factory.create(), strings,
    )
}

/** HomeViewModel as the session graph builds it, over this session. */
fun SessionGraph.homeViewModel(): HomeViewModel {
    // Each call makes a new service, repository and view model over the same session, so a second
    // call loads again from the server; dismissedCardStaysGone relies on this.
    val service = HomeNetworkModule_ProvideServiceFactory.create(
        builder, { client }, CoroutineCallAdapterFactory_Factory.create(), HomeNetworkModule_ProvideConverterFactory.create(),
    )
    return HomeViewModel_Factory.create(
        { bus },
        HomeRepositoryFactory.create(dispatchers, service),
        feedMapper(),
        { croutonHost }, strings, HomeNavigator_Factory.create(),
    ).get().also { viewModels += it }
}
