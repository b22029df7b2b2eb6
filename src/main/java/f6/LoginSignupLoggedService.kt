package f6

/** The authorised onboarding service, under the name the repository imports. */
typealias LoginSignupLoggedService = loginsignupdata.AuthorisedLoginSignupService
