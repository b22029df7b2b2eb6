/*
 * Sets the session graph's fragment factory and then shows the forgot-password sheet once, with
 * this activity's intent extras as its arguments. When the sheet's fragment is destroyed, the
 * activity finishes, unless the activity is only changing configuration.
 */
package app.cranberry.forgot_password

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cranberry.core.graph.Graph
import app.cranberry.core.inject.ComponentAccessor

/**
 * A see-through activity that hosts the forgot-password sheet (ForgotPasswordNavigationDestination
 * opens it) and closes with it.
 */
class ForgotPasswordContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must happen before super.onCreate, because fragments restored after recreation are
        // built through this factory. ForgotPasswordFragment takes a constructor argument, which
        // the default factory cannot supply.
        supportFragmentManager.fragmentFactory =
            ComponentAccessor.getFromSessionScope<Graph>().getCompositeFragmentFactory()
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // The isChangingConfigurations check stops a rotation, which destroys and rebuilds
                // the fragment, from closing the activity.
                if (f is ForgotPasswordFragment && !isChangingConfigurations) finish()
            }
        }, false)
        // After recreation the FragmentManager restores the sheet it was showing, so the sheet is
        // created only on first creation.
        if (savedInstanceState == null) {
            val sheet = supportFragmentManager.fragmentFactory.instantiate(classLoader, ForgotPasswordFragment::class.java.name)
            // The launching intent's extras become the sheet's arguments.
            sheet.arguments = intent.extras
            (sheet as DialogFragment).show(supportFragmentManager, ForgotPasswordFragment::class.java.name)
        }
    }
}
