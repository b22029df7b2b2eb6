package app.cranberry.core.network.errors

import app.cranberry.core.network.HttpErrorException
import app.cranberry.core.network.IOErrorException
import java.io.IOException

/**
 * The kind of failure a screen shows to the user.
 */
sealed class UserFacingErrorType {
    object Generic : UserFacingErrorType()
    object NoInternet : UserFacingErrorType()

    /** The server sent a message meant for the user. */
    data class ServerDriven(val message: String) : UserFacingErrorType()
}

/**
 * An HTTP error with a message from the server is ServerDriven, a failed connection is
 * NoInternet, anything else is Generic.
 */
fun Throwable.mapToUserFacingErrorType(): UserFacingErrorType {
    // Only an HttpErrorException carries a server message; for anything else this is null.
    val serverMessage = (this as? HttpErrorException)?.httpError?.message
    return when {
        // A blank message counts as absent and falls through to the later cases.
        !serverMessage.isNullOrBlank() -> UserFacingErrorType.ServerDriven(serverMessage)
        // An IOErrorException counts as no internet only when its cause is an IOException, not
        // e.g. a missing body's IllegalStateException.
        this is IOException || (this is IOErrorException && cause is IOException) -> UserFacingErrorType.NoInternet
        else -> UserFacingErrorType.Generic
    }
}

/** The same mapping in the call form some view models use. */
@JvmName("mapThrowable")
fun mapToUserFacingErrorType(throwable: Throwable): UserFacingErrorType = throwable.mapToUserFacingErrorType()
