package app.crouton

import app.cranberry.core.inject.ComponentAccessor

/**
 * Provides access to the [CroutonHost] component from the ComponentAccessor
 */
open class SessionCroutonComponent : CroutonComponent {
    /**
     * Looked up from the session scope on every read, never cached here.
     */
    override val croutonHost: CroutonHost
        get() = ComponentAccessor.getFromSessionScope<CroutonComponent>().croutonHost
}
