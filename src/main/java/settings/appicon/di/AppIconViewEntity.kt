package settings.appicon.di

import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState
import app.cranberry.main.launcher_themes.AppIconTheme
import app.cranberry.main.settings.app_icon.AppIconStatus

/** One icon to choose, with whether the player may choose it. */
data class AppIconItem(
    val theme: AppIconTheme,
    @DrawableRes val iconRes: Int,
    val status: MutableState<AppIconStatus>,
)

/** The app icon screen: the icon in use and the icons to choose from. */
data class AppIconViewEntity(
    val theme: MutableState<AppIconTheme>,
    val items: List<AppIconItem>,
)
