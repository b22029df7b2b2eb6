package app.crouton

import android.app.Activity
import app.cranberry.crouton.Crouton

/**
 * Requires the [croutonViewEntity] value and it displays a crouton with the given
 * [croutonViewEntity]. Optionally, the overall duration of displaying the crouton for
 * can be set with [customDelay]
 */
fun Activity.showCrouton(
    croutonViewEntity: CroutonViewEntity,
    customDelay: Long?
) {
    // customDelay replaces the entity's own delay only when given; null keeps the entity's.
    croutonViewEntity
        .withDelay(customDelay ?: croutonViewEntity.delayMs)
        .let { Crouton.show(this, it) }
}
