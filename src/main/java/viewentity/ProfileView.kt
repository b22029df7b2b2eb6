package viewentity

import androidx.compose.runtime.MutableState
import app.profile.ui.ProfileContextActionViewEntity
import app.profile.ui.ProfileHeaderViewEntity
import app.profile.ui.ProfileSectionEntity
import app.viewentity.ButtonViewEntity

/**
 * What the profile screen shows: the header, the action buttons, the context menu's actions and
 * the tabs; publicProfile for another player's profile (or one opened by a link).
 */
data class ProfileView(
    val publicProfile: Boolean,
    val pullToRefreshLoadingState: MutableState<Boolean>,
    val header: ProfileHeaderViewEntity?,
    val contextActions: List<ProfileContextActionViewEntity>,
    val actionButtons: List<ButtonViewEntity>,
    val tabs: List<TabView>,
)

/** One of the header's statistics. */
data class StatisticView(val value: String, val name: String)

/** A profile tab and its sections. */
data class TabView(val id: String, val name: String, val sections: List<TabSectionView>)

/** A titled section of a tab. */
data class TabSectionView(val title: String, val components: List<ProfileSectionEntity>)
