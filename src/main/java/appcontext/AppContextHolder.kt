package appcontext

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.app

/** The application context, as the default Firebase app holds it (the trackers read it here). */
object AppContextHolder {
    val context: Context
        get() = Firebase.app.applicationContext
}
