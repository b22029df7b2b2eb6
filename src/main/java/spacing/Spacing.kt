package spacing

import app.design.theme.Dimens

/** The spacing steps loading placeholders use, by role. */
object Spacing {
    /**
     * Functions, so each call reads Dimens at that moment.
     */
    fun screenPadding() = Dimens.screenPadding

    fun sectionGap() = Dimens.sectionSpacing

    fun itemGap() = Dimens.verticalItemSpacing
}
