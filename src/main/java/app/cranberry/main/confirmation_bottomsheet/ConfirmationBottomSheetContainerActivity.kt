package app.cranberry.main.confirmation_bottomsheet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cranberry.core.graph.Graph
import app.cranberry.core.inject.ComponentAccessor

/**
 * Shows the confirmation sheet over the screen that opened it, and goes when the sheet does. The
 * sheet reads its destination from this activity's extras.
 */
class ConfirmationBottomSheetContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate. That call restores saved fragments and needs this
        // factory to build the sheet with its constructor argument.
        supportFragmentManager.fragmentFactory =
            ComponentAccessor.getFromSessionScope<Graph>().getCompositeFragmentFactory()
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // Any destroyed fragment ends the activity, except during a configuration change,
                // when the sheet is recreated.
                if (!isChangingConfigurations) finish()
            }
        }, false)
        // The sheet is added only on first creation; after recreation the fragment manager
        // restores it with its arguments.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(ConfirmationBottomSheetFragment::class.java, intent.extras, TAG)
                .commit()
        }
    }

    private companion object {
        const val TAG = "confirmation"
    }
}
