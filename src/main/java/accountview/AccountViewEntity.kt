package accountview

/** The account screen: who is signed in on this device. */
data class AccountViewEntity(
    val displayName: String?,
    val username: String?,
)
