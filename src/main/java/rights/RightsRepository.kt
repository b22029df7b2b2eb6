package rights

/**
 * The app icon screen's icon rights, as the graph hands them to AppIconChildViewModel; the screen
 * takes the rights from the player's subscription tiers, so nothing is read from it.
 */
interface RightsRepository
