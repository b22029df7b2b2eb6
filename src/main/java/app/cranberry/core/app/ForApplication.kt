package app.cranberry.core.app

import javax.inject.Qualifier

/**
 * Marks a binding that lives as long as the application (its context, its config).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForApplication
