package model

/** The forgot-password screen's analytics (screen.StatisticView), under the name the screen imports. */
typealias StatisticView = screen.StatisticView
