package api

/** The profile service under the name network.NetworkModule builds it. */
typealias ProfileService = profiledata.ProfileService
