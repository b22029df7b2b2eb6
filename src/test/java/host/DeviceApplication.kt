package host

import app.cranberry.quizapp.app.QuizAppApplication
import com.facebook.FacebookSdk

/**
 * QuizAppApplication as a device starts it: there the Facebook SDK's init provider (in the
 * manifest) runs before the application's onCreate; Robolectric creates content providers only
 * when they are first asked for, so this runs it first.
 */
class DeviceApplication : QuizAppApplication() {
    override fun onCreate() {
        // The deprecated call is still the one that initializes the SDK here.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // Runs after the SDK init, in the order a device uses.
        super.onCreate()
    }
}
