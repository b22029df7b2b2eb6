package app.cranberry.main.email_verify;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import emailverifyui.EmailVerifyViewModel_Factory;

/**
 * The view model's assisted Factory: the code comes from the caller, the rest from the graph.
 */
public final class EmailVerifyViewModel_Factory_Impl implements EmailVerifyViewModel.Factory {
  /**
   * Holds the graph-built delegate that supplies every constructor argument except the code.
   */
  private final EmailVerifyViewModel_Factory delegateFactory;

  EmailVerifyViewModel_Factory_Impl(EmailVerifyViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EmailVerifyViewModel create(String code) {
    // The code passes through unchanged.
    return delegateFactory.get(code);
  }

  public static Provider<EmailVerifyViewModel.Factory> create(
      EmailVerifyViewModel_Factory delegateFactory) {
    // Wraps one instance, so every get() returns the same Factory.
    return InstanceFactory.create(new EmailVerifyViewModel_Factory_Impl(delegateFactory));
  }
}
