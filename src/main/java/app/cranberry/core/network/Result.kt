package app.cranberry.core.network

/**
 * The outcome of a repository call: a value, or the exception that stopped it.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Failure(val exception: Throwable) : Result<Nothing>()

    /**
     * Null both for a Failure and for a Success holding null.
     */
    fun getOrNull(): T? = (this as? Success)?.value

    /** Runs [action] on a failure's exception; the result is handed on for chaining. */
    inline fun onFailure(action: (Throwable) -> Unit): Result<T> = also { if (it is Failure) action(it.exception) }

    /** Runs [action] on a success's value; the result is handed on for chaining. */
    inline fun onSuccess(action: (T) -> Unit): Result<T> = also { if (it is Success) action(it.value) }

    companion object {
        fun <T> success(value: T): Result<T> = Success(value)
        fun failure(exception: Throwable): Result<Nothing> = Failure(exception)

        /** Runs the block; anything it throws becomes a Failure. */
        inline operator fun <T> invoke(block: () -> T): Result<T> = try {
            // Every Throwable is caught, cancellation included, and becomes a Failure.
            Success(block())
        } catch (e: Throwable) {
            Failure(e)
        }
    }
}
