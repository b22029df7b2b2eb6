package app.cranberry

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

/** The default Firebase app that trackers and reporters reach, with made-up options. */
fun initFirebase(application: Application) {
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
