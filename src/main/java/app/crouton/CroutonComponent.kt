package app.crouton

/**
 * The Crouton feature gives libraries and features the ability to display a small overlaying message that is visible
 * throughout the entire app. This allows for the propagation of global general info or errors.
 */
interface CroutonComponent {
    /**
     * Shared host through which features show app-wide messages.
     */
    val croutonHost: CroutonHost
}
