package selvoto

/**
 * The main screen's tracker (the graph's mainui.MainNavigator); the main screen logs no event of
 * its own, so it has no members.
 */
class MainStore
