package app.cranberry.main.report.question;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import reportquestionui.ReportQuestionViewModel_Factory;

/**
 * ReportQuestionViewModel's assisted factory: the fragment supplies the question, the graph the rest.
 */
public final class ReportQuestionViewModel_Factory_Impl {
  private ReportQuestionViewModel_Factory_Impl() {
  }

  public static Provider<ReportQuestionViewModel.Factory> create(ReportQuestionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(delegateFactory::get);
  }
}
