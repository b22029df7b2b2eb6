package ph

import com.google.firebase.Firebase

/** The Firebase entry point the trackers reach analytics through. */
object AppContextHolder {
    val context: Firebase get() = Firebase
}
