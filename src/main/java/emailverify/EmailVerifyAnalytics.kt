/*
 * Obtains the FirebaseAnalytics instance through Firebase.analytics when constructed and keeps it
 * in a private field.
 */
package emailverify

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class EmailVerifyAnalytics {

    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

}
