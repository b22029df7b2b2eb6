/*
 * Application base that, during onCreate, takes its graph from the singleton accessor unless one
 * is already assigned, then hands it to subclasses through onComponentReady.
 */
package app.cranberry.quizapp.app.base

import app.cranberry.core.app.BaseApplication
import app.cranberry.core.graph.Graph
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.ComponentOwner

abstract class BaseInjectingApplication<Component : Graph> : BaseApplication(), ComponentOwner<Component> {

    override lateinit var component: Component

    private fun ensureComponent() {
        if (!this::component.isInitialized) {
            this.component = ComponentAccessor.fromSingleton as Component
        }
    }

    protected abstract fun onComponentReady(appComponent: Component)

    override fun onCreate() {
        super.onCreate()
        // Fills the lateinit field first, because the next call reads it and would throw if it
        // were unset.
        ensureComponent()
        onComponentReady(component)
    }
}
