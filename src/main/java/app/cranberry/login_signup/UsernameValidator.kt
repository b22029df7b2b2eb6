package app.cranberry.login_signup

/**
 * The local rules a username must pass before its availability is asked: 3 to 20 characters,
 * letters, digits, dots and underscores.
 */
object UsernameValidator {
    /** How long typing must pause before a username is checked. */
    const val DEBOUNCE_MILLIS = 600L

    enum class Error { TOO_SHORT, TOO_LONG, INVALID_CHARACTERS }

    /**
     * An empty list means valid. Checks are independent: "a!" gives both TOO_SHORT and
     * INVALID_CHARACTERS, and "" gives only TOO_SHORT.
     */
    fun validate(username: String): List<Error> = buildList {
        if (username.length < 3) add(Error.TOO_SHORT)
        if (username.length > 20) add(Error.TOO_LONG)
        // isLetterOrDigit accepts any Unicode letter or digit, not only ASCII ones.
        if (!username.all { it.isLetterOrDigit() || it == '.' || it == '_' }) add(Error.INVALID_CHARACTERS)
    }
}
