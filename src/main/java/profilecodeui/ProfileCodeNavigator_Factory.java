/*
 * Supplies ProfileCodeAnalytics objects with no dependencies: create() returns one shared factory,
 * and each get() or newInstance() call constructs a new tracker.
 */
package profilecodeui;

import dagger.internal.Factory;

import p8.ProfileCodeAnalytics;

/**
 * Builds the profile code screen's tracker.
 */
public final class ProfileCodeNavigator_Factory implements Factory<ProfileCodeAnalytics> {
  private static final ProfileCodeNavigator_Factory INSTANCE = new ProfileCodeNavigator_Factory();

  @Override
  public ProfileCodeAnalytics get() {
    return newInstance();
  }

  public static ProfileCodeNavigator_Factory create() {
    return INSTANCE;
  }

  public static ProfileCodeAnalytics newInstance() {
    return new ProfileCodeAnalytics();
  }
}
