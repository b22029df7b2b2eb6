/*
 * Exposes the factory that builds the login and signup activity component.
 */
package app.cranberry.login_signup

interface LoginSignupComponentProvider {
    @Suppress("Unused")
    fun loginSignupComponentFactory(): LoginSignupActivityComponent.Factory
}
