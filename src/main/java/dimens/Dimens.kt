package dimens

import app.design.theme.Dimens

// The spacing scale (app.design.theme.Dimens) as the top-level values some screens import.
val space2 = Dimens.space2
val space4 = Dimens.space4
val space8 = Dimens.space8
val space12 = Dimens.space12
val space16 = Dimens.space16
val space24 = Dimens.space24
val space32 = Dimens.space32
val space48 = Dimens.space48
val space56 = Dimens.space56
val space64 = Dimens.space64
