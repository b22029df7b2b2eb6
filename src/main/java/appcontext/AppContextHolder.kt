package appcontext

import com.google.firebase.Firebase

/** The Firebase entry point the trackers reach analytics through. */
object AppContextHolder {
    val instance: Firebase get() = Firebase
}
