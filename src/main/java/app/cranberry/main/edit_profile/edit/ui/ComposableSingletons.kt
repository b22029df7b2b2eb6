/*
 * Holds reusable composable lambdas as properties of an object, so each one is created once and
 * every caller shares the same instance. They supply two button labels from shared string
 * resources, an empty placeholder and a themed clear icon.
 */
package app.cranberry.main.edit_profile.edit.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.cranberry.design.R
import app.cranberry.design.getTextFieldPlaceholder

internal object `ComposableSingletons$EditChildContentScreenKt` {
  // Content of the confirming text button
  val okButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.app_common_button_title_okay))
  }

  // Content of the dismissing text button
  val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.app_common_button_title_cancel))
  }

  /**
   * Emits nothing, so any slot given this lambda renders empty.
   */
  val placeholderContent: @Composable () -> Unit = {
  }

  /**
   * The string "clear" is the icon's accessibility description, and the tint follows the current
   * MaterialTheme colors.
   */
  val clearIconContent: @Composable () -> Unit = {
    Icon(Icons.Filled.Clear, "clear",
        tint = getTextFieldPlaceholder(MaterialTheme.colors))
  }
}
