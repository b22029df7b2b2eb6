/*
 * Adapts a delegate factory to the view model's assisted Factory interface. The caller supplies
 * the activity to create, which forwards it to the delegate's get, and the rest comes from the
 * delegate. The static create wraps one such adapter for the graph.
 */
package app.cranberry.login_signup;

import android.app.Activity;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import loginsignupui.LoginSignupViewModel_Factory;

/**
 * The view model's assisted Factory: the activity comes from the caller, the rest from the graph.
 */
public final class LoginSignupViewModel_Factory_Impl implements LoginSignupViewModel.Factory {
  private final LoginSignupViewModel_Factory delegateFactory;

  LoginSignupViewModel_Factory_Impl(LoginSignupViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LoginSignupViewModel create(Activity activity) {
    return delegateFactory.get(activity);
  }

  /**
   * Builds a single adapter and wraps it in Dagger's InstanceFactory, so every get on the returned
   * Provider yields that same Factory.
   */
  public static Provider<LoginSignupViewModel.Factory> create(
      LoginSignupViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LoginSignupViewModel_Factory_Impl(delegateFactory));
  }
}
