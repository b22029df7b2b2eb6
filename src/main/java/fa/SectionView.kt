package fa

/** The application view model's name for the resumed-activity watcher (the graph's ActivityListener). */
typealias SectionView = appsetup.ResumedActivityWatcher
