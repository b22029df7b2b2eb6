/*
 * Dagger factory that assembles a RemoteMessagesDelegate from a message handler, a session crouton
 * component and a cross-feature event bus. The constructor and create only store the three
 * providers; get resolves them on each call and passes the values to provideDelegate, which calls
 * the delegate's constructor directly.
 */
package remote.messages.di;

import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.remote_messages.RemoteMessagesDelegate;

import app.crouton.SessionCroutonComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteMessagesDelegateFactory implements Factory<RemoteMessagesDelegate> {

    private final Provider<RemoteMessageHandler> handlerProvider;

    private final Provider<SessionCroutonComponent> croutonComponentProvider;

    private final Provider<CrossFeatureEventBus> eventBusProvider;

    public RemoteMessagesDelegateFactory(Provider<RemoteMessageHandler> handlerProvider,
                                         Provider<SessionCroutonComponent> croutonComponentProvider,
                                         Provider<CrossFeatureEventBus> eventBusProvider) {
        this.handlerProvider = handlerProvider;
        this.croutonComponentProvider = croutonComponentProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static RemoteMessagesDelegateFactory create(Provider<RemoteMessageHandler> handlerProvider,
                                                       Provider<SessionCroutonComponent> croutonComponentProvider,
                                                       Provider<CrossFeatureEventBus> eventBusProvider) {
        return new RemoteMessagesDelegateFactory(handlerProvider, croutonComponentProvider, eventBusProvider);
    }

    /**
     * Usable without a factory when the three dependencies are already at hand.
     */
    public static RemoteMessagesDelegate provideDelegate(RemoteMessageHandler handler,
                                                                   SessionCroutonComponent croutonComponent, CrossFeatureEventBus eventBus) {
        return new RemoteMessagesDelegate(handler, croutonComponent, eventBus);
    }

    @Override
    public RemoteMessagesDelegate get() {
        // Providers are read in the order handler, crouton component, event bus, matching
        // provideDelegate's parameters; nothing is cached, so each call yields a new delegate.
        return provideDelegate(this.handlerProvider.get(), this.croutonComponentProvider.get(), this.eventBusProvider.get());
    }
}
