/*
 * Declares what the application graph hands out: beyond the navigation, deep-link and
 * service-injection contracts it extends, it gives the AppSubcomponent factory, injects the
 * Application, and returns the add-on installer, the lifecycle and current-activity providers, and
 * the mandatory add-ons.
 */
package injection

import android.app.Application
import app.cranberry.core.addons.api.AppAddOnsInstaller
import app.cranberry.core.addons.api.MandatoryAppAddOn
import app.cranberry.core.graph.Graph
import app.cranberry.core.navigation.CurrentActivityProvider
import app.cranberry.core.providers.ApplicationLifecycleProvider
import app.cranberry.deeplink.DeepLinkParserProvider
import app.cranberry.quizapp.app.QuizAppApplication
import navigation.NavigationControllerProvider
import remotemessages.ServiceInjector
import session.AppSubcomponent

/**
 * The application graph (AppComponent builds it): what the Application, the messaging service and
 * the activities reach through ComponentAccessor's singleton.
 */
interface AppGraph : Graph, NavigationControllerProvider, DeepLinkParserProvider, ServiceInjector {

    fun newMainSubcomponentBuilder(): AppSubcomponent.Factory

    fun injectApplication(quizAppApplication: QuizAppApplication)

    fun getAppAddOnsInstaller(): AppAddOnsInstaller

    fun getApplicationLifecycleProvider(): ApplicationLifecycleProvider

    fun getCurrentActivityProvider(): CurrentActivityProvider

    fun getMandatoryAppAddOnList(): List<MandatoryAppAddOn>

    fun interface Factory {
        // Needs the Application up front; AppComponentBuilder reaches this through
        // AppComponent.factory() and passes its own application.
        fun create(application: Application): AppGraph
    }
}
