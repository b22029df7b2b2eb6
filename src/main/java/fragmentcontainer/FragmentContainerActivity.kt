package fragmentcontainer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cranberry.core.graph.Graph
import app.cranberry.core.inject.ComponentAccessor

/**
 * Hosts one fragment of the session graph, built with this activity's extras as its arguments: a
 * sheet over the screen that opened it, or a whole screen. The activity goes with the fragment.
 */
abstract class FragmentContainerActivity(private val fragmentClass: Class<out Fragment>) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because that call restores saved fragments and they must be
        // built by the session graph's factory.
        supportFragmentManager.fragmentFactory =
            ComponentAccessor.getFromSessionScope<Graph>().getCompositeFragmentFactory()
        super.onCreate(savedInstanceState)
        // Destroying any fragment of this manager ends the activity, except during a configuration
        // change.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (!isChangingConfigurations) finish()
            }
        }, false)
        // After a restore the fragment is already back; adding it again would create a second.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                if (DialogFragment::class.java.isAssignableFrom(fragmentClass)) add(fragmentClass, intent.extras, TAG)
                else add(android.R.id.content, fragmentClass, intent.extras, TAG)
            }.commit()
        }
    }

    private companion object {
        const val TAG = "content"
    }
}
