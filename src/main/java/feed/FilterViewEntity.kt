/*
 * Plain data for one feed filter, holding an optional target id.
 */
package feed

data class FilterViewEntity(
    val id: String,
    val title: String,
    val searchPrompt: String,
    val enabled: Boolean,
    val targetId: String?
)
