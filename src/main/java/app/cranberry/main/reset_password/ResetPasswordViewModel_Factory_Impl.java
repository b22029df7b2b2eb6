package app.cranberry.main.reset_password;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import resetpasswordui.ResetPasswordViewModel_Factory;

/**
 * The view model's assisted Factory: the token comes from the caller, the rest from the graph.
 */
public final class ResetPasswordViewModel_Factory_Impl implements ResetPasswordViewModel.Factory {
  private final ResetPasswordViewModel_Factory delegateFactory;

  ResetPasswordViewModel_Factory_Impl(ResetPasswordViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ResetPasswordViewModel create(String token) {
    return delegateFactory.get(token);
  }

  public static Provider<ResetPasswordViewModel.Factory> create(
      ResetPasswordViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ResetPasswordViewModel_Factory_Impl(delegateFactory));
  }
}
