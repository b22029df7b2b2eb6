/*
 * Names the three stages of the registration flow.
 */
package app.cranberry.login_signup

enum class RegisterStep {
    REGISTER,
    ADDITIONAL_DATA,
    USERNAME
}
