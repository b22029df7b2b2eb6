/*
 * Routes Animation.AnimationListener events to optional Kotlin lambdas. Each event calls its
 * stored callback if one is set and does nothing otherwise.
 */
package p5

import android.view.animation.Animation

class AnimationCallbacks : Animation.AnimationListener {
    private var endCallback: ((animation: Animation?) -> Unit)? = null
    private var startCallback: ((animation: Animation?) -> Unit)? = null
    private var repeatCallback: ((animation: Animation?) -> Unit)? = null

    /**
     * Replaces any earlier end callback, because only one is held at a time.
     */
    fun setOnAnimationEnd(func: (animation: Animation?) -> Unit) {
        endCallback = func
    }

    override fun onAnimationStart(animation: Animation?) {
        startCallback?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animation?) {
        endCallback?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        repeatCallback?.invoke(animation)
    }
}
