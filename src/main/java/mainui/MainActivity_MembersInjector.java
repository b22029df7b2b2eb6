/*
 * Sets MainActivity's injected members by passing each value on to MainActivityInjector. It holds
 * no state, and its private constructor keeps it from being instantiated. Each static method
 * handles one member.
 */
package mainui;

import app.cranberry.core.inject.viewmodel.ViewModelFactory;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.MainActivity;
import app.cranberry.main.MainViewModel;

import messaging.PushNotificationHandler;

import remote.messages.di.RemoteMessageState;

import selvoto.MainActivityInjector;

/**
 * The graph's name for MainActivity's members injector (selvoto.MainActivityInjector).
 */
public final class MainActivity_MembersInjector {
  private MainActivity_MembersInjector() {
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory<MainViewModel> viewModelFactory) {
    MainActivityInjector.injectViewModelFactory(instance, viewModelFactory);
  }

  public static void injectPushNotificationHandler(MainActivity instance,
      PushNotificationHandler pushNotificationHandler) {
    // The push handler is cast to RemoteMessageState and handed to injectSession, so at run time
    // it must be an instance of that type or a ClassCastException is thrown.
    MainActivityInjector.injectSession(instance, (RemoteMessageState) pushNotificationHandler);
  }

  public static void injectStringsProvider(MainActivity instance, StringsProvider stringsProvider) {
    MainActivityInjector.injectStrings(instance, stringsProvider);
  }
}
