package animation;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Tints drawn content with one color using SRC_ATOP, so the color appears only where content
 * already exists.
 */
public class SrcAtopColorFilter extends PorterDuffColorFilter {
	public SrcAtopColorFilter(int color) {
		super(color, PorterDuff.Mode.SRC_ATOP);
	}
}
