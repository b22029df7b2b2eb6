package app.crouton

/** The presentation handles the execution of the crouton feature in whole app. */
interface CroutonHost {

    /**
     * Requires the [croutonViewEntity] value and it displays a crouton with the given
     * [croutonViewEntity]. Optionally, the overall duration of displaying the crouton for
     * can be set with [customDelay]
     */
    fun showCrouton(
        croutonViewEntity: CroutonViewEntity,
        customDelay: Long? = null
    )

    /** The same as [showCrouton], in the form most callers use. */
    fun show(entity: CroutonViewEntity, customDelay: Long? = null) = showCrouton(entity, customDelay)
}
