/*
 * Describes what a crouton shows. The two subtypes have the same fields and differ only by class,
 * so callers tell errors from info by type checks. Because the class is sealed, a when over it
 * must cover both, as withDelay does.
 */
package app.crouton

sealed class CroutonViewEntity {
    abstract val title: String
    /**
     * A null value means no delay is set; withDelay and showCrouton can replace it.
     */
    abstract val delayMs: Long?
    abstract val description: String?
    abstract val iconResId: Int?
    abstract val iconUrl: String?

    data class ErrorCroutonViewEntity(
        override val title: String,
        override val description: String? = null,
        override val delayMs: Long? = null,
        override val iconResId: Int? = null,
        override val iconUrl: String? = null
    ) : CroutonViewEntity()

    data class InfoCroutonViewEntity(
        override val title: String,
        override val description: String? = null,
        override val delayMs: Long? = null,
        override val iconResId: Int? = null,
        override val iconUrl: String? = null
    ) : CroutonViewEntity()
}
