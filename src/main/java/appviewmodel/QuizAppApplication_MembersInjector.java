/*
 * Writes a view model straight into the application's viewModel field; the private constructor
 * means it is used only through the static injectViewModel.
 */
package appviewmodel;

import app.cranberry.quizapp.app.QuizAppApplication;
import app.cranberry.quizapp.app.QuizAppApplicationViewModel;

/**
 * Hands the application its view model.
 */
public final class QuizAppApplication_MembersInjector {
  private QuizAppApplication_MembersInjector() {
  }

  public static void injectViewModel(QuizAppApplication instance, QuizAppApplicationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
