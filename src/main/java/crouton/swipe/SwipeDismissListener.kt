/*
 * Lets a view be dragged vertically with a finger and, on release, either slides it away and hides
 * it or springs it back. onTouch reads each event's raw screen Y. ACTION_DOWN records where the
 * gesture started and how far the view sits from the finger. ACTION_MOVE starts tracking only once
 * the view would move above its resting position. ACTION_UP then decides by distance or speed.
 * touchDownY, touchOffsetY and swiping carry state between calls, so each gesture must arrive as
 * DOWN, then MOVEs, then UP.
 */
package crouton.swipe

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.cranberry.crouton.R

/** Touch listener that allows views to be dismissed by swiping them up or down. */
class SwipeDismissListener(
    context: Context,
) : View.OnTouchListener {
    private var slideUpAnimation: Animation? =
        AnimationUtils.loadAnimation(context, R.anim.crouton_slide_up_to_top)

    private var slideDownAnimation: Animation? =
        AnimationUtils.loadAnimation(context, R.anim.crouton_slide_down_from_top)

    override fun onTouch(
        v: View,
        event: MotionEvent,
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = event.rawY
                // Adding later rawY to this offset keeps the view under the finger; e.g.
                // translationY 0 and rawY 300 give -300, so a finger at 250 puts the view at -50.
                touchOffsetY = v.translationY - event.rawY
                swiping = false
            }

            MotionEvent.ACTION_MOVE -> {
                val newTranslationY = event.rawY + touchOffsetY
                // Only an upward drag starts the swipe; once started, downward moves are followed
                // too.
                if (newTranslationY < 0 && !swiping) {
                    swiping = true
                }
                if (swiping) {
                    v.translationY = newTranslationY
                    // Alpha fades linearly with distance and clamps at 0; e.g. height 120 and
                    // translation -60 give alpha 0.5.
                    v.alpha = 1 - Math.min(1f, Math.abs(newTranslationY) / v.height)
                }
            }

            MotionEvent.ACTION_UP -> {
                if (swiping) {
                    val translationY = v.translationY
                    // Distance from the down point divided by the milliseconds since the gesture
                    // began.
                    val screenVelocity = Math.abs(event.rawY - touchDownY) / (event.eventTime - event.downTime)

                    // v.height / 3 is integer division; e.g. height 120 dismisses past 40 pixels.
                    if (Math.abs(translationY) > v.height / 3 || screenVelocity > 500f) {
                        val animation: Animation? =
                            if (translationY > 0) {
                                slideDownAnimation
                            } else {
                                slideUpAnimation
                            }

                        animation?.setAnimationListener(HideOnAnimationEnd(v))
                        v.startAnimation(animation)
                    } else {
                        v.animate().translationY(0f).alpha(1f).setDuration(200).start()
                    }
                }
                swiping = false
            }

            else -> {}
        }
        // The event counts as consumed only while a drag is active, so after UP this is always
        // false.
        return swiping
    }

    private var touchDownY = 0f
    private var touchOffsetY = 0f
    private var swiping = false

    /**
     * Sets the view to GONE once the slide-out animation finishes.
     */
    private class HideOnAnimationEnd(
        private val view: View,
    ) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            view.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animation?) {
            // Nothing to do.
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // Nothing to do.
        }
    }
}
