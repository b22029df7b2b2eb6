package viewentity

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.cranberry.data.dto.AvatarDto
import app.cranberry.main.edit_profile.profile.ProfileChildAvatarStatus

/**
 * The edit-profile screen's profile: the avatar (and a picked one's uri and upload status), the
 * fields shown for editing (birthday as dd/MM/yyyy) and the location switch.
 */
data class ProfileChildViewEntity(
    val avatar: AvatarDto,
    val avatarUri: MutableState<Uri?>,
    val avatarStatus: MutableState<ProfileChildAvatarStatus>,
    val name: String,
    val username: String,
    val bio: String?,
    val birthday: String?,
    val displayLocation: Boolean,
    val dailyBattleId: String,
)
