package app.cranberry.design.ui.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import app.cranberry.design.shimmerPrimary
import app.design.theme.Dimens

/**
 * Sweeps a light band across whatever [content] draws (ShimmerBoxes, typically), as a placeholder
 * while data loads.
 */
@Composable
fun ShimmerLoading(content: @Composable () -> Unit) {
    // Progress runs from -0.5 to 1.5 because the band is half the width wide. It then starts and
    // ends fully outside the content, with one linear sweep every 1200 ms, repeating.
    val progress by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = -0.5f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing)),
        label = "shimmer",
    )
    Box(
        modifier = Modifier
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithContent {
                drawContent()
                // For example, width 200 and progress 0.5 put the band's centre at 100, spanning
                // 50 to 150.
                val x = size.width * progress
                // SrcAtop keeps the band on the pixels the content drew.
                drawRect(
                    brush = Brush.linearGradient(
                        listOf(Color.Transparent, Color.White.copy(alpha = 0.4f), Color.Transparent),
                        start = Offset(x - size.width / 4, 0f),
                        end = Offset(x + size.width / 4, size.height),
                    ),
                    blendMode = BlendMode.SrcAtop,
                )
            },
    ) {
        content()
    }
}

/**
 * A placeholder block in the shimmer colour.
 */
@Composable
fun ShimmerBox(modifier: Modifier = Modifier, shape: Shape = RoundedCornerShape(Dimens.space8)) {
    Box(modifier = modifier.background(MaterialTheme.colors.shimmerPrimary, shape))
}

/**
 * A shimmering circle of [size], where an avatar will be.
 */
@Composable
fun ShimmerLoadingAvatar(size: Dp) {
    ShimmerLoading { ShimmerBox(Modifier.size(size), CircleShape) }
}

/**
 * A shimmering line of text, [width] wide.
 */
@Composable
fun ShimmerLoadingBar(width: Dp) {
    ShimmerLoading { ShimmerBox(Modifier.width(width).height(Dimens.space16)) }
}

/**
 * A shimmering block of [color] laid out by [modifier].
 */
@Composable
fun shimmerLoading(modifier: Modifier, color: Color) {
    ShimmerLoading { Box(modifier = modifier.background(color)) }
}

/**
 * A shimmering block of [width] by [height] in [shape], filled with [brush].
 */
@Composable
fun ShimmerLoading(width: Dp, height: Dp, shape: Shape = RoundedCornerShape(Dimens.space8), brush: Brush) {
    ShimmerLoading { Box(Modifier.width(width).height(height).background(brush, shape)) }
}
