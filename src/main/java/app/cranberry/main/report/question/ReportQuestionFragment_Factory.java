package app.cranberry.main.report.question;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ReportQuestionFragment on every get(), for the session's fragment factory.
 */
public final class ReportQuestionFragment_Factory {
  private ReportQuestionFragment_Factory() {
  }

  public static Factory<ReportQuestionFragment> create(Provider<ReportQuestionViewModel.Factory> viewModelFactoryProvider) {
    return () -> new ReportQuestionFragment(viewModelFactoryProvider.get());
  }
}
