package app.cranberry.data.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bundle form of QuestionDto; responses keep their order.
 */
@Parcelize
data class QuestionParcelable(
    val id: String,
    val setId: String,
    val prompt: PromptParcelable,
    val responses: List<SelectableResponseParcelable>,
    val correctResponses: List<Int>,
) : Parcelable
