package dimens

import app.design.theme.Dimens

// The spacing tokens under the names these files import.
val space4 = Dimens.space4
/**
 * Each val is read once, when this file's class initialises.
 */
val space8 = Dimens.space8
val space16 = Dimens.space16
val space24 = Dimens.space24
val space32 = Dimens.space32
