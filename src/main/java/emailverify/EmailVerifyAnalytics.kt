package emailverify

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Holds the Firebase Analytics instance. No events are sent from this class.
 */
class EmailVerifyAnalytics {

    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

}
