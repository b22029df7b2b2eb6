/*
 * Sign-in methods passed to welcome analytics, with deliberately lowercase entry names.
 */
package app.cranberry.login_signup

@Suppress("EnumEntryName")
enum class WelcomeLoginType {
    email, apple, google
}
