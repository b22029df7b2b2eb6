/*
 * Exists to show NewGameFragment as a dialog over an otherwise empty activity; the fragment
 * finishes this activity when the sheet is dismissed.
 */
package app.cranberry.main.new_game_bottomsheet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.cranberry.core.graph.Graph
import app.cranberry.core.inject.ComponentAccessor

/**
 * Hosts the new-game sheet over the screen that opened it (NewGameNavigationDestination); the
 * session graph builds the sheet.
 */
class NewGameContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate, because that call restores saved fragments, and
        // NewGameFragment's constructor arguments can only come from this factory.
        supportFragmentManager.fragmentFactory =
            ComponentAccessor.getFromSessionScope<Graph>().getCompositeFragmentFactory()
        super.onCreate(savedInstanceState)
        // Runs only on first creation. After recreation the fragment manager restores the sheet
        // itself, and showing it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.fragmentFactory
                .instantiate(classLoader, NewGameFragment::class.java.name)
                .let { (it as NewGameFragment).show(supportFragmentManager, TAG) }
        }
    }

    private companion object {
        const val TAG = "new_game"
    }
}
