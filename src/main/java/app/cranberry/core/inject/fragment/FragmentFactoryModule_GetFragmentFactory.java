/*
 * Supplies a Fragment by calling FragmentFactoryModule's getFragment and throwing a
 * NullPointerException if it returns null. The factory is stateless and shared through a lazily
 * initialised holder.
 */
package app.cranberry.core.inject.fragment;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentFactoryModule_GetFragmentFactory implements Factory<Fragment> {
  public static FragmentFactoryModule_GetFragmentFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Fragment getFragment() {
    return Preconditions.checkNotNullFromProvides(FragmentFactoryModule.INSTANCE.getFragment());
  }

  @Override
  public Fragment get() {
    // No caching happens here, so each get calls getFragment again and returns whatever it yields.
    return getFragment();
  }

  private static final class InstanceHolder {
    private static final FragmentFactoryModule_GetFragmentFactory INSTANCE = new FragmentFactoryModule_GetFragmentFactory();

    static FragmentFactoryModule_GetFragmentFactory getInstance() {
      return INSTANCE;
    }
  }
}
