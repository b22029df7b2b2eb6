package f9

/** The settings screens' tap and screen tracker under the name these files import. */
typealias SettingsTapHandler = eldazo.SettingsTapHandler
