/*
 * Dagger factory that turns a Context provider into ShareHelper instances: get() reads the
 * provider and passes the result to newInstance, which calls the constructor.
 */
package sharing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ShareHelper on every get().
 */
public final class ShareHelper_Factory implements Factory<ShareHelper> {
  /**
   * Read once per get(); whether each read gives the same Context depends on the provider.
   */
  private final Provider<Context> contextProvider;

  public ShareHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareHelper get() {
    return newInstance(contextProvider.get());
  }

  public static ShareHelper_Factory create(Provider<Context> contextProvider) {
    return new ShareHelper_Factory(contextProvider);
  }

  public static ShareHelper newInstance(Context context) {
    return new ShareHelper(context);
  }
}
