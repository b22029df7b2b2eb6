/*
 * Names the three states a login and sign-up flow can be in.
 */
package app.cranberry.login_signup

enum class LoginRegisterMode {
    Landing,
    Login,
    Register
}
