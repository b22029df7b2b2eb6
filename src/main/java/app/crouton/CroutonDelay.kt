/*
 * Returns a copy of a crouton entity with a new delay, keeping its subtype and every other field;
 * passing null gives a copy with no delay set.
 */
package app.crouton

fun CroutonViewEntity.withDelay(
    delayMs: Long?
): CroutonViewEntity = when (this) {
    is CroutonViewEntity.ErrorCroutonViewEntity -> CroutonViewEntity.ErrorCroutonViewEntity(
        title = title,
        description = description,
        delayMs = delayMs,
        iconResId = iconResId,
        iconUrl = iconUrl
    )

    is CroutonViewEntity.InfoCroutonViewEntity -> CroutonViewEntity.InfoCroutonViewEntity(
        title = title,
        description = description,
        delayMs = delayMs,
        iconResId = iconResId,
        iconUrl = iconUrl
    )
}
