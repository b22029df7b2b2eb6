/*
 * Shows an error view centred in the full available space and inset horizontally, passing the
 * ErrorViewEntity to DisplayError, which draws the content.
 */
package app.cranberry.main.edit_profile.edit.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.cranberry.design.ui.error.DisplayError

import app.design.theme.Dimens

import entity.ErrorViewEntity

@Composable
public fun EditChildErrorScreen(viewEntity: ErrorViewEntity) {
  // Padding comes after fillMaxSize, so the inset is taken out of the full size instead of being
  // added to it.
  Box(modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.space32),
      contentAlignment = Alignment.Center) {
    DisplayError(viewEntity = viewEntity)
  }
}
