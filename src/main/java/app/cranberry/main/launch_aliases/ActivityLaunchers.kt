package app.cranberry.main.launch_aliases

// The launcher entries, one per icon: activity-aliases of the start screen in the manifest, named
// after these classes. LauncherIconManager enables the one whose icon is chosen.
class DefaultActivityLauncher

/**
 * Renaming one of these classes requires renaming its matching alias too.
 */
class PlusRedActivityLauncher

class PlusGoldActivityLauncher

class PlusSilverActivityLauncher

class PlusBlueActivityLauncher
