/*
 * Builds a notification bar in code from a CroutonViewEntity and attaches it to the activity's
 * content frame, pinned to the top. show() removes any view carrying TAG, builds the bar with
 * createView, starts the slide-in and schedules hide(). hide() slides the bar out and detaches it.
 * The tag on each bar's root is what lets a later show() find and replace the current bar.
 */
package app.cranberry.crouton

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.crouton.CroutonViewEntity
import coil.load
import crouton.swipe.SwipeDismissListener
import p5.AnimationCallbacks

/**
 * Shows a [CroutonViewEntity] over the top of an activity's content: it slides in, stays for the
 * entity's delay (or [DEFAULT_DELAY_MS] when it has none) and slides out, or goes when swiped away.
 * A new crouton replaces the one on screen.
 */
object Crouton {
    const val DEFAULT_DELAY_MS = 3000L
    /**
     * Set on each bar's root view so that show() can find and remove the previous bar.
     */
    private const val TAG = "crouton"

    fun show(activity: Activity, entity: CroutonViewEntity) {
        // android.R.id.content is the FrameLayout that holds the activity's layout, so the
        // FrameLayout.LayoutParams gravity below places the bar at the top.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.findViewWithTag<View>(TAG)?.let { content.removeView(it) }
        val view = createView(activity, entity)
        content.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        )
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.crouton_slide_down_from_top))
        // If this runs after a newer show() has replaced the bar, hide() finds no parent and
        // returns.
        view.postDelayed({ hide(view) }, entity.delayMs ?: DEFAULT_DELAY_MS)
    }

    private fun hide(view: View) {
        // A bar that is already detached is left alone.
        val parent = view.parent as? ViewGroup ?: return
        val slideOut = AnimationUtils.loadAnimation(view.context, R.anim.crouton_slide_up_to_top)
        slideOut.setAnimationListener(AnimationCallbacks().apply { setOnAnimationEnd { parent.removeView(view) } })
        view.startAnimation(slideOut)
        // A view that is not drawn never ends its animation: remove it once the slide has had its time.
        view.postDelayed({ parent.removeView(view) }, slideOut.duration)
    }

    private fun createView(activity: Activity, entity: CroutonViewEntity): View {
        // 16 dp converted to pixels: at density 2.75 this gives 44 px, so the icon is 88 × 88 px
        // and the bar's top padding is 88 px.
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val icon = ImageView(activity).apply {
            // A local resource takes precedence over a URL. With neither, the icon is GONE and
            // takes no space.
            when {
                entity.iconResId != null -> setImageResource(entity.iconResId!!)
                entity.iconUrl != null -> load(entity.iconUrl)
                else -> visibility = View.GONE
            }
        }
        val texts = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, 0, 0, 0)
            // The title is bold but keeps the TextView's current typeface family.
            addView(text(activity, entity.title).apply { setTypeface(typeface, Typeface.BOLD) })
            // The second line is added only when a description exists.
            entity.description?.let { addView(text(activity, it)) }
        }
        // This when has no else branch, so a new CroutonViewEntity subtype will not compile until
        // it gets a colour here.
        val background = when (entity) {
            is CroutonViewEntity.ErrorCroutonViewEntity -> R.color.crouton_error_background
            is CroutonViewEntity.InfoCroutonViewEntity -> R.color.crouton_info_background
        }
        return LinearLayout(activity).apply {
            tag = TAG
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding * 2, padding, padding)
            setBackgroundColor(activity.getColor(background))
            addView(icon, LinearLayout.LayoutParams(padding * 2, padding * 2))
            addView(texts)
            setOnTouchListener(SwipeDismissListener(activity))
        }
    }

    private fun text(activity: Activity, value: String) = TextView(activity).apply {
        text = value
        setTextColor(activity.getColor(R.color.crouton_text))
    }
}
