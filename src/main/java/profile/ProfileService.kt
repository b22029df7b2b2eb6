package profile

/** The profile code service under the name ProfileCodeRepository imports. */
typealias ProfileService = profilecodedata.ProfileCodeService
