package service

/** The Home feed's Retrofit service (homedata.HomeService), under the name HomeRepository imports. */
typealias HomeService = homedata.HomeService
