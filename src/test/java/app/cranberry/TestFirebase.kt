package app.cranberry

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

/**
 * The default Firebase app that trackers and reporters reach, with made-up options. Crashlytics
 * hands an uncaught exception on to the JVM's default handler and, with none, exits the JVM (as
 * Firebase Installations' background registration can throw when two id requests overlap), so one
 * that prints it is set first.
 */
fun initFirebase(application: Application) {
    // Set only when none exists, so a handler installed earlier stays in place.
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread: $e") }
    }
    // initializeApp throws if the default app already exists, so repeated calls with one
    // application do nothing.
    if (FirebaseApp.getApps(application).isEmpty()) {
        FirebaseApp.initializeApp(
            application,
            FirebaseOptions.Builder()
                .setApplicationId("1:123456789012:android:0123456789abcdef")
                .setApiKey("AIza" + "x".repeat(35))
                .setProjectId("quizapp-test")
                .build(),
        )
    }
}
