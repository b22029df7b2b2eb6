package app.cranberry.main.edit_profile.profile

/** Where the avatar stands: as loaded, a new one picked, uploading, or just uploaded. */
enum class ProfileChildAvatarStatus { UNCHANGED, CHANGED, LOADING, UPLOADED }
