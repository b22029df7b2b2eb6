package appcontext

/** The Firebase entry point (the default Firebase app), under the name the trackers import. */
typealias AppContextHolder = com.google.firebase.Firebase
