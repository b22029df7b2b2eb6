/*
 * Supplies PublicProfileViewModel objects: create() returns one shared factory, and each get() or
 * newInstance() call constructs a new view model with no arguments.
 */
package profileui;

import app.cranberry.main.profile.PublicProfileViewModel;

/**
 * Builds a PublicProfileViewModel, which takes no graph dependencies.
 */
public final class PublicProfileViewModel_Factory {
  private static final PublicProfileViewModel_Factory INSTANCE = new PublicProfileViewModel_Factory();

  public PublicProfileViewModel get() {
    return newInstance();
  }

  public static PublicProfileViewModel_Factory create() {
    return INSTANCE;
  }

  public static PublicProfileViewModel newInstance() {
    return new PublicProfileViewModel();
  }
}
