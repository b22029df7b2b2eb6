package ig

/** The application's name for Firebase App Check. */
typealias TabSectionView = com.google.firebase.appcheck.FirebaseAppCheck
