/*
 * Field injection for the application: a static method stores the remote-messages delegate in the
 * application's field, and the private constructor keeps the class from being instantiated outside
 * it.
 */
package application;

import app.cranberry.quizapp.app.QuizAppApplication;
import app.cranberry.remote_messages.RemoteMessagesDelegate;

/**
 * Hands the application the delegate that shows remote messages.
 */
public final class QuizAppApplicationRemoteMessages_MembersInjector {
  private QuizAppApplicationRemoteMessages_MembersInjector() {
  }

  public static void injectRemoteMessagesDelegate(QuizAppApplication instance,
      RemoteMessagesDelegate remoteMessagesDelegate) {
    instance.remoteMessagesDelegate = remoteMessagesDelegate;
  }
}
