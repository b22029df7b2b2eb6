package app.cranberry.core.qualifier

import javax.inject.Qualifier

/**
 * Marks the OkHttp client that signs its calls with the session's token.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Authorized
