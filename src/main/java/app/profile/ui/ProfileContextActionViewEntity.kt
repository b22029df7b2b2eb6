/*
 * Describes one profile context action: a display name, an Int icon and its action URL.
 */
package app.profile.ui

data class ProfileContextActionViewEntity(
    val name: String,
    val icon: Int,
    val actionUrl: String,
)
