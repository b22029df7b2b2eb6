/*
 * Carries the profile header data; activityStatus, subtitle and bio may be null, while the badge
 * and statistic lists are non-null but may be empty.
 */
package app.profile.ui

import app.cranberry.data.dto.AvatarDto
import app.cranberry.main.profile.api.dto.ActivityStatus
import app.cranberry.main.profile.api.dto.Badge
import viewentity.StatisticView

data class ProfileHeaderViewEntity(
    val avatar: AvatarDto,
    val name: String,
    val badges: List<Badge>,
    val activityStatus: ActivityStatus?,
    val subtitle: String?,
    val bio: String?,
    val stats: List<StatisticView>,
)
