package common

/**
 * The graph's name for the app-wide crouton host that the view models take (GlobalCroutonImpl).
 */
interface CroutonHost : app.crouton.CroutonHost
