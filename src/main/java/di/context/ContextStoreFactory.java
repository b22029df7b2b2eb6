/*
 * Dagger factory producing ContextStore objects: get pulls a Context from the injected provider on
 * every call and passes it to newStore, which builds a new ContextStore each time; newStore can
 * also be called directly with a Context.
 */
package di.context;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextStoreFactory implements Factory<ContextStore> {
  private final Provider<Context> contextProvider;

  public ContextStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextStoreFactory create(Provider<Context> contextProvider) {
    return new ContextStoreFactory(contextProvider);
  }

  public static ContextStore newStore(Context context) {
    return new ContextStore(context);
  }

  @Override
  public ContextStore get() {
    return newStore(contextProvider.get());
  }
}
