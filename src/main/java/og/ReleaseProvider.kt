package og

/** The application's name for App Check's release provider (Play Integrity). */
typealias ReleaseProvider = com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
