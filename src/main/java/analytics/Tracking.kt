package analytics

/** The login and signup flow's analytics under the name its view model imports. */
typealias Tracking = app.analytics2.Tracking
