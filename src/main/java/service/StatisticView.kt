package service

/** The profile service under the name ProfileRepository imports. */
typealias StatisticView = profiledata.ProfileService
