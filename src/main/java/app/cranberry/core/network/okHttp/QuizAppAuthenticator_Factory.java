/*
 * Creates a QuizAppAuthenticator from a coroutine dispatcher provider, a landing screen navigator,
 * a session manager and an AuthService. get() resolves the first three eagerly. It passes the
 * AuthService as a Lazy, so looking up the service waits until the authenticator first asks for
 * it. newInstance holds the actual constructor call and can be used directly by code that already
 * has these values.
 */
package app.cranberry.core.network.okHttp;

import app.cranberry.core.coroutines.CoroutineDispatcherProvider;
import app.cranberry.core.navigation.LandingScreenNavigator;
import app.cranberry.core.network.okHttp.auth.AuthService;
import app.cranberry.core.network.session.SessionManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.Lazy;

public final class QuizAppAuthenticator_Factory implements Factory<QuizAppAuthenticator> {
    private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

    /**
     * The wildcard lets any provider whose type is a subtype of LandingScreenNavigator be
     * supplied. Its value is still passed to newInstance as a plain LandingScreenNavigator.
     */
    private final Provider<? extends LandingScreenNavigator> navigatorProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<AuthService> authServiceProvider;

    public QuizAppAuthenticator_Factory(Provider<CoroutineDispatcherProvider> dispatcherProvider,
            Provider<? extends LandingScreenNavigator> navigatorProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<AuthService> authServiceProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.navigatorProvider = navigatorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.authServiceProvider = authServiceProvider;
    }

    public static QuizAppAuthenticator_Factory create(
            Provider<CoroutineDispatcherProvider> dispatcherProvider,
            Provider<? extends LandingScreenNavigator> navigatorProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<AuthService> authServiceProvider) {
        return new QuizAppAuthenticator_Factory(dispatcherProvider, navigatorProvider, sessionManagerProvider, authServiceProvider);
    }

    /**
     * The authenticator receives Lazy<AuthService> rather than an AuthService. A caller using this
     * method directly must wrap the service itself, for example with DoubleCheck.lazy, whose Lazy
     * calls the underlying provider at most once and reuses that result on later get() calls.
     */
    public static QuizAppAuthenticator newInstance(CoroutineDispatcherProvider dispatcherProvider,
            LandingScreenNavigator navigator, SessionManager sessionManager,
            Lazy<AuthService> authService) {
        return new QuizAppAuthenticator(dispatcherProvider, navigator, sessionManager, authService);
    }

    @Override
    public QuizAppAuthenticator get() {
        // Wrapping authServiceProvider in DoubleCheck.lazy puts off the AuthService lookup until
        // the authenticator needs it. The other three providers are resolved right away.
        return newInstance(dispatcherProvider.get(), navigatorProvider.get(), sessionManagerProvider.get(), DoubleCheck.lazy(authServiceProvider));
    }
}
