/*
 * Supplies a new EditProfileAnalytics on each get() through newInstance(). create() returns the
 * single INSTANCE, which holds no state, so every caller shares one factory.
 */
package editprofileui;

import dagger.internal.Factory;

import profile.analytics.EditProfileAnalytics;

/**
 * Builds the edit-profile screens' tracker.
 */
public final class EditProfileNavigator_Factory implements Factory<EditProfileAnalytics> {
  private static final EditProfileNavigator_Factory INSTANCE = new EditProfileNavigator_Factory();

  @Override
  public EditProfileAnalytics get() {
    return newInstance();
  }

  public static EditProfileNavigator_Factory create() {
    return INSTANCE;
  }

  public static EditProfileAnalytics newInstance() {
    return new EditProfileAnalytics();
  }
}
