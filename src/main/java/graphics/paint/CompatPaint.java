/*
 * Paint whose constructors can also set a PorterDuff transfer mode and whose setAlpha clamps to
 * 0–255; setTextLocales is overridden to do nothing.
 */
package graphics.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import com.airbnb.lottie.utils.MiscUtils;

public class CompatPaint extends Paint {

    public CompatPaint() {
        super();
    }


    public CompatPaint(int flags) {
        super(flags);
    }


    public CompatPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }


    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }


    @Override
    public void setAlpha(int alpha) {
        // Before R the alpha is written into the top byte of the color: color 0x80FF0000 with
        // alpha 300 becomes 0xFFFF0000.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();
            color &= 0x00FFFFFF;
            color |= (MiscUtils.clamp(alpha, 0, 255) << 24);
            setColor(color);
        } else {
            super.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        }
    }

    @Override
    public void setTextLocales(LocaleList ignored) {
    }
}
