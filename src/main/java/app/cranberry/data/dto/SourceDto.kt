/*
 * Pairs a url with a nullable blurHash, serializable by kotlinx.serialization and passable through
 * an Android Parcel.
 */
package app.cranberry.data.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SourceDto(
    val url: String,
    val blurHash: String?
) : Parcelable
