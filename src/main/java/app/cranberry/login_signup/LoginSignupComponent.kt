package app.cranberry.login_signup

/** The graph's name for the login and signup activity's component (and its Factory). */
interface LoginSignupComponent : LoginSignupActivityComponent
