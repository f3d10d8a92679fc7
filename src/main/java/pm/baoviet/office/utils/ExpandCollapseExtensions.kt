/*
 * Animates a panel's layout height between zero and its natural height over DURATION ms, and
 * toggles a set of companion views at the opposite moment. expand and collapse take the three
 * views separately; the array forms take the panel at index 0 and any number of companions after
 * it. Both end with the height set back to WRAP_CONTENT, so the panel can later resize with its
 * content.
 */
package pm.baoviet.office.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import pm.baoviet.office.utils.listener.OnAnimationEndListener

/**
 * Opens and closes a panel with a height animation. The two other views stand for the closed
 * state (the "expand" label, a line): they are hidden while the panel is open.
 */
object ExpandCollapseExtensions {
    private const val DURATION = 300L

    fun expand(view: View, line: View, label: View) = expandWithListener(null, arrayOf(view, line, label))

    fun collapse(view: View, line: View, label: View) = collapse(arrayOf(view, line, label))

    /**
     * views: the panel first, then the views of the closed state.
     */
    fun expandWithListener(listener: OnAnimationEndListener?, views: Array<View>) {
        val view = views[0]
        views.drop(1).forEach { it.visibility = View.GONE }
        // Measuring at the parent's exact width with unlimited height gives the natural height to
        // grow to; the parent must already be laid out, or its width is 0.
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val target = view.measuredHeight
        // Setting the height to 0 before showing the panel keeps it from flashing at full size
        // before the first frame.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        animateHeight(view, 0, target) {
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
            listener?.onAnimationEndListener()
        }
    }

    fun collapse(views: Array<View>) {
        val view = views[0]
        // The animation starts from the last measured height, so the panel must have been laid out
        // before collapse is called.
        animateHeight(view, view.measuredHeight, 0) {
            view.visibility = View.GONE
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            views.drop(1).forEach { it.visibility = View.VISIBLE }
        }
    }

    private fun animateHeight(view: View, from: Int, to: Int, onEnd: () -> Unit) {
        ValueAnimator.ofInt(from, to).apply {
            duration = DURATION
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            start()
        }
    }
}
