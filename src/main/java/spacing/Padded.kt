package spacing

import app.design.theme.Dimens

/** The gap below a screen's last item. */
val padded = Dimens.screenBottomSpacing
