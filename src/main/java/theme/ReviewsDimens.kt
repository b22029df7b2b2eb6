package theme

import app.design.theme.Colors
import app.design.theme.Dimens

/** The reviews sheet's spacing and its filled stars' colour. */
val contentPadding = Dimens.space16
val sectionSpacing = Dimens.space24
val textHorizontalPadding = Dimens.space16
val titleSpacing = Dimens.space8
/**
 * Taken from the fixed palette, so it ignores the MaterialTheme in effect.
 */
val starActiveColor = Colors.swatch04
