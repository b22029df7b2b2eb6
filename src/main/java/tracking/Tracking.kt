package tracking

/** The main screen's tracker (selvoto.MainStore), under the name MainViewModel imports. */
typealias Tracking = selvoto.MainStore
