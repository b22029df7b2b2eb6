package app.cranberry.core.app

import android.app.Application
import app.cranberry.core.graph.Graph
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.ComponentOwner

/**
 * Builds the application graph, then the session graph, into ComponentAccessor before any
 * subclass code runs after super.onCreate().
 */
abstract class BaseApplication : Application() {

    protected abstract fun createApplicationComponent(): Graph

    /** Called once the application graph is in place (and handed to a ComponentOwner). */
    protected abstract fun createSessionComponent(): Graph

    override fun onCreate() {
        super.onCreate()
        val graph = createApplicationComponent()
        // Set before createSessionComponent runs, so the session graph can read the application
        // graph.
        ComponentAccessor.fromSingleton = graph
        @Suppress("UNCHECKED_CAST")
        (this as? ComponentOwner<Graph>)?.component = graph
        ComponentAccessor.fromSessionScope = createSessionComponent()
    }
}
