/*
 * Shows an avatar by picking one of three tiers on each composition: a local Uri if one is given,
 * otherwise a remote source loaded through Coil, otherwise a filled box with the alt text. The two
 * overloads differ only in the model they read, AvatarDto or AvatarParcelable, and repeat the same
 * logic, so a change to one should be mirrored in the other. A remembered error flag links the
 * tiers: when the remote load reports an error, the flag flips and the next recomposition falls
 * through to the alt-text box.
 */
package app.cranberry.main.common.ui

import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toDrawable

import app.cranberry.data.dto.AvatarDto
import app.cranberry.data.parcelable.AvatarParcelable
import app.cranberry.design.util.BlurHashSize

import blurhash.toBitmap

import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest

import kotlinx.coroutines.Dispatchers

/**
 * Callers pick this overload by passing a dto; passing a Uri overrides whatever the dto holds.
 */
@Composable
fun PlayerAvatar(
    modifier: Modifier = Modifier,
    dto: AvatarDto? = AvatarDto(altText = ""),
    uri: Uri? = null,
) {
    // Resources are needed to wrap decoded blurhash bitmaps as drawables for the request's
    // placeholder, fallback and error slots.
    val resources = LocalContext.current.resources
    // Remembered without keys, so once set it stays true for this call site's lifetime even if a
    // different dto arrives later; the remote image is not tried again until the composable leaves
    // the composition.
    val hasError = remember { mutableStateOf(false) }

    when {
        // A local Uri wins over any remote source and skips the blurhash and error handling; it is
        // drawn with no content description.
        uri != null -> AsyncImage(
            modifier = modifier,
            model = uri,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // Using the url as both memory and disk cache key lets every avatar with the same url
        // share one cache entry. The blurhash is decoded three times, once per slot; if toBitmap
        // yields null that slot gets no drawable and only the background color shows.
        dto?.source != null && !hasError.value -> Image(
            modifier = modifier.background(MaterialTheme.colorScheme.onSurfaceVariant),
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current).crossfade(true)
                    .data(dto.source!!.url)
                    .dispatcher(Dispatchers.IO)
                    .memoryCacheKey(dto.source!!.url)
                    .diskCacheKey(dto.source!!.url)
                    .placeholder(
                        dto.source!!.blurHash.toBitmap(
                            size = BlurHashSize.NORMAL,
                        )?.toDrawable(resources),
                    )
                    .fallback(
                        dto.source!!.blurHash.toBitmap(
                            size = BlurHashSize.NORMAL,
                        )?.toDrawable(resources),
                    )
                    .error(
                        dto.source!!.blurHash.toBitmap(
                            size = BlurHashSize.NORMAL,
                        )?.toDrawable(resources),
                    )
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build(),
                onState = { state ->
                    // Once loading fails, the alt text is shown instead
                    when (state) {
                        is AsyncImagePainter.State.Error -> hasError.value = true
                        else -> {}
                    }
                },
            ),
            contentDescription = "content",
            contentScale = ContentScale.Crop,
        )
        else -> Box(
            modifier = modifier.background(MaterialTheme.colorScheme.onSurfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            // With a null dto the text is empty, so the box renders as a plain colored block.
            Text(
                text = dto?.altText ?: "",
                color = MaterialTheme.colorScheme.surfaceVariant,
                style = MaterialTheme
                    .typography
                    .labelMedium
                    .copy(),
            )
        }
    }
}

/**
 * Same three tiers as the dto overload, reading an AvatarParcelable instead.
 */
@Composable
fun PlayerAvatar(
    modifier: Modifier = Modifier,
    parcelable: AvatarParcelable? = AvatarParcelable(altText = ""),
    uri: Uri? = null,
) {
    val resources = LocalContext.current.resources
    // Same keyless flag: after one failed load this instance keeps showing the alt text.
    val hasError = remember { mutableStateOf(false) }

    when {
        uri != null -> AsyncImage(
            modifier = modifier,
            model = uri,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // Same request setup as the dto overload, with the url as the shared cache key and the
        // blurhash drawn in the placeholder, fallback and error slots.
        parcelable?.source != null && !hasError.value -> Image(
            modifier = modifier.background(MaterialTheme.colorScheme.onSurfaceVariant),
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current).crossfade(true)
                    .data(parcelable.source!!.url)
                    .dispatcher(Dispatchers.IO)
                    .memoryCacheKey(parcelable.source!!.url)
                    .diskCacheKey(parcelable.source!!.url)
                    .placeholder(
                        parcelable.source!!.blurHash.toBitmap(
                            size = BlurHashSize.NORMAL,
                        )?.toDrawable(resources),
                    )
                    .fallback(
                        parcelable.source!!.blurHash.toBitmap(
                            size = BlurHashSize.NORMAL,
                        )?.toDrawable(resources),
                    )
                    .error(
                        parcelable.source!!.blurHash.toBitmap(
                            size = BlurHashSize.NORMAL,
                        )?.toDrawable(resources),
                    )
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build(),
                onState = { state ->
                    // Once loading fails, the alt text is shown instead
                    when (state) {
                        is AsyncImagePainter.State.Error -> hasError.value = true
                        else -> {}
                    }
                },
            ),
            contentDescription = "content",
            contentScale = ContentScale.Crop,
        )
        else -> Box(
            modifier = modifier.background(MaterialTheme.colorScheme.onSurfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            // Falls back to an empty string when parcelable is null.
            Text(
                text = parcelable?.altText ?: "",
                color = MaterialTheme.colorScheme.surfaceVariant,
                style = MaterialTheme
                    .typography
                    .labelMedium
                    .copy(),
            )
        }
    }
}
