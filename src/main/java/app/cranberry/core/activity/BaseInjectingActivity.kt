package app.cranberry.core.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.cranberry.core.graph.Graph
import app.cranberry.core.inject.ComponentAccessor

/**
 * Injects the activity from its own graph before onCreate, and lets the session graph build its
 * fragments (also those the system restores).
 */
abstract class BaseInjectingActivity<C> : AppCompatActivity() {

    /**
     * Called on every onCreate, so a re-created activity gets a new component.
     */
    protected abstract fun createComponent(): C

    protected abstract fun onInject(component: C)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which re-creates saved fragments through this factory.
        supportFragmentManager.fragmentFactory =
            ComponentAccessor.getFromSessionScope<Graph>().getCompositeFragmentFactory()
        // Injected before super.onCreate, so fields are set before restored fragments or lifecycle
        // callbacks can reach them.
        onInject(createComponent())
        super.onCreate(savedInstanceState)
    }
}
