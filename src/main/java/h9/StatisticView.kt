package h9

/** The settings service under the name SettingsRepository imports. */
typealias StatisticView = settingsdata.SettingsService
