package app.cranberry.core.inject

import javax.inject.Scope

/**
 * One instance per session graph: a new session (after login or logout) gets new instances.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionScope
