/*
 * Lets touches inside a dialog's padded content area pass through and forwards all others to the
 * dialog as outside touches, using the insets and window touch slop captured at construction.
 */
package dialog.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {

    private final Dialog dialog;

    private final int insetLeft;

    private final int insetTop;

    private final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect padding) {
        this.dialog = dialog;
        insetLeft = padding.left;
        insetTop = padding.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        View contentView = view.findViewById(android.R.id.content);
        // Example: content left 0, insetLeft 16 and width 300 give x from 16 to 316; the rectangle
        // keeps the content's size and is only shifted by the insets.
        int left = contentView.getLeft() + insetLeft;
        int right = left + contentView.getWidth();
        int top = contentView.getTop() + insetTop;
        int bottom = top + contentView.getHeight();
        if (new RectF(left, top, right, bottom).contains(event.getX(), event.getY())) {
            return false;
        }

        MotionEvent offsetEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            offsetEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before P this overrides the ACTION_OUTSIDE set above, so every outside touch arrives as
        // ACTION_DOWN at a point more than the slop above and left of the window origin.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            offsetEvent.setAction(MotionEvent.ACTION_DOWN);
            offsetEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        view.performClick();
        return dialog.onTouchEvent(offsetEvent);
    }
}
