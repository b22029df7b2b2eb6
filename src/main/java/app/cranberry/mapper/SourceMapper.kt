/*
 * Copies a source DTO's URL and blur hash into a parcelable.
 */
package app.cranberry.mapper

import app.cranberry.data.dto.SourceDto
import app.cranberry.data.parcelable.SourceParcelable

fun SourceDto.toParcelable() = SourceParcelable(url, blurHash)
