/*
 * Factory for the new-game app-picker mapper. get() reads the ShareHelper provider once and passes
 * it to newInstance, and create() is how the graph builds the factory.
 */
package newgamemapping;

import dagger.internal.Factory;

import javax.inject.Provider;

import sharing.ShareHelper;

/**
 * Builds a new-game app-picker mapper from the sharing helper.
 */
public final class NewGameViewEntityMapper_Factory implements Factory<NewGameViewEntityMapper> {
  private final Provider<ShareHelper> shareHelperProvider;

  public NewGameViewEntityMapper_Factory(Provider<ShareHelper> shareHelperProvider) {
    this.shareHelperProvider = shareHelperProvider;
  }

  @Override
  public NewGameViewEntityMapper get() {
    // The helper is read on each call, so mappers share one helper only if its provider returns
    // the same one.
    return newInstance(shareHelperProvider.get());
  }

  public static NewGameViewEntityMapper_Factory create(Provider<ShareHelper> shareHelperProvider) {
    return new NewGameViewEntityMapper_Factory(shareHelperProvider);
  }

  public static NewGameViewEntityMapper newInstance(ShareHelper shareHelper) {
    return new NewGameViewEntityMapper(shareHelper);
  }
}
