package viewstate

/** The general settings screen's view entity under the name these files import. */
typealias GeneralSettingsState = viewentity.GeneralSettingsState
