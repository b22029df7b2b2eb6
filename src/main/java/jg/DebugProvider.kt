package jg

/** The application's name for App Check's debug provider. */
typealias DebugProvider = com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory
