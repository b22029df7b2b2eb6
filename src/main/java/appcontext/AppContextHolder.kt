package appcontext

import com.google.firebase.Firebase

/** The default Firebase app's entry point, which the screen trackers take their analytics from. */
object AppContextHolder {
    /**
     * Both properties return the same Firebase object, and no Context is held.
     */
    val context: Firebase get() = Firebase
    val instance: Firebase get() = Firebase
}
