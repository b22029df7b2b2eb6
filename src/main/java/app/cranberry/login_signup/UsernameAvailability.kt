/*
 * States of a username check, from unchecked through loading to answered.
 */
package app.cranberry.login_signup

enum class UsernameAvailability {
    UNKNOWN,
    LOADING,
    AVAILABLE,
    UNAVAILABLE
}
