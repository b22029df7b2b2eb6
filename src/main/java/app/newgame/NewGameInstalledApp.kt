/*
 * Holds an installed app's package, icon, name and background color.
 */
package app.newgame

import androidx.compose.ui.graphics.Color

data class NewGameInstalledApp(
    val appPackage: String,
    val icon: Int,
    val name: String,
    val backgroundColor: Color,
)
