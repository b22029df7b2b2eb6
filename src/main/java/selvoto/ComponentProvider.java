/*
 * Stateless factory whose single shared instance comes from a holder class, created on the first
 * getInstance call, while get and create each build a new MainStore.
 */
package selvoto;

import dagger.internal.Factory;

public final class ComponentProvider implements Factory<MainStore> {
	private static final class SingletonHolder {
		private static final ComponentProvider INSTANCE = new ComponentProvider();
	}

	public static ComponentProvider getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public static MainStore create() {
		return new MainStore();
	}

	@Override
	public MainStore get() {
		return create();
	}
}
