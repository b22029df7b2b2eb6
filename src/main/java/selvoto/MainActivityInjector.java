package selvoto;

import app.cranberry.core.inject.viewmodel.ViewModelFactory;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.main.MainActivity;
import app.cranberry.main.MainViewModel;

import remote.messages.di.RemoteMessageState;

public final class MainActivityInjector {
	/**
	 * Static helpers that assign dependencies straight into MainActivity's non-private fields;
	 * each sets one field, and nothing here enforces an order between them.
	 */
	public static void injectSession(MainActivity instance, RemoteMessageState session) {
		// The session object is stored in the field named pushNotificationHandler.
		instance.pushNotificationHandler = session;
	}

	public static void injectStrings(MainActivity instance, StringsProvider strings) {
		instance.stringsProvider = strings;
	}

	/**
	 * Only the factory is stored here; no view model is built at injection time.
	 */
	public static void injectViewModelFactory(MainActivity instance,
			ViewModelFactory<MainViewModel> viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
