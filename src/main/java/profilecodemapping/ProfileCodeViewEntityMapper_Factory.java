/*
 * Supplies ProfileCodeViewEntityMapper objects; create() always returns the one shared factory,
 * while get() and newInstance() each construct a fresh mapper.
 */
package profilecodemapping;

import dagger.internal.Factory;

/**
 * Builds a ProfileCodeViewEntityMapper, which takes no dependencies.
 */
public final class ProfileCodeViewEntityMapper_Factory implements Factory<ProfileCodeViewEntityMapper> {
  /**
   * Stateless, so one instance serves every caller.
   */
  private static final ProfileCodeViewEntityMapper_Factory INSTANCE = new ProfileCodeViewEntityMapper_Factory();

  @Override
  public ProfileCodeViewEntityMapper get() {
    return newInstance();
  }

  public static ProfileCodeViewEntityMapper_Factory create() {
    return INSTANCE;
  }

  public static ProfileCodeViewEntityMapper newInstance() {
    return new ProfileCodeViewEntityMapper();
  }
}
