package app.cranberry.main.game.round.ui

import androidx.compose.runtime.Composable

// Empty composable content
internal val emptyContent: @Composable () -> Unit = {}
