package f6

/** The unauthorised login and signup service, under the name the repository imports. */
typealias ProfileAction = loginsignupdata.UnauthorisedLoginSignupService
