/*
 * Shows a loading overlay with a circular reveal, a gradient progress bar and a status line that
 * fades between texts. start records the time, resets the progress and animates in, and after 200
 * ms it begins a chain of short progress steps. stop restarts the clock, animates out and pushes
 * the progress to 1000. dispatchDraw reads startTime and the radius fractions set by animateIn or
 * animateOut, clips the children to a growing or shrinking circle, and hides the view once the
 * radius reaches zero.
 */
package live.bunch.app.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.ViewUnityLoadingBinding

class UnityLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /***** Initialization *****/

    private val binding = ViewUnityLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val progressBarDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ContextCompat.getColor(context, R.color.loading_gradient_1),
                ContextCompat.getColor(context, R.color.loading_gradient_2),
                ContextCompat.getColor(context, R.color.loading_gradient_3)
            )
        ).apply {
            cornerRadius = context.resources.getDimension(R.dimen.spacing_m)
        }
        // The drawable scales only horizontally with its level and is pinned to the left, so a
        // rising progress level widens the gradient from the left edge at full height.
        val scaleDrawable = ScaleDrawable(progressBarDrawable, Gravity.LEFT or Gravity.START, 1f, 0f)
        binding.progressBar.progressDrawable = scaleDrawable
    }

    /***** View fields *****/

    val statusTextView: TextView
        get() = binding.statusTextView

    var loadingText: String = ""
        set(value) {
            // Equal values are skipped so that setting the same text does not replay the fade.
            if (field == value) return
            field = value
            transitionText(value)
        }

    /**
     * startRadius and endRadius are fractions of getTargetRadius: animateIn sets them to 0 then 1,
     * and animateOut to 1 then 0.
     */
    private var startRadius = 0f
    private var endRadius = 1f
    private var startTime = 0L
    private val animationDuration = 200.toDuration(DurationUnit.MILLISECONDS)
    private val translationAmount = 100f
    private val circlePath = Path()

    /***** Animation *****/

    fun start() {
        startTime = System.currentTimeMillis()

        binding.progressBar.progress = 0
        postDelayed({
            // Progress starts once the 200 ms reveal is over and aims at a random value from 300
            // to 699.
            maybeAnimateProgress(Random.nextInt(300, 700))
        }, animationDuration.inWholeMilliseconds)

        animateIn()
    }

    fun stop() {
        // Restarting the clock makes dispatchDraw run the 200 ms shrink from this moment.
        startTime = System.currentTimeMillis()

        post {
            maybeAnimateProgress(1000)
        }

        animateOut()
    }

    private fun maybeAnimateProgress(value: Int) {
        val currentProgress = binding.progressBar.progress
        val progressAnimator = ObjectAnimator
            .ofInt(binding.progressBar, "progress", currentProgress, value)
            .setDuration(200)

        progressAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The chain halts at 900, so random steps alone never fill the bar; only stop's
                // target of 1000 goes beyond it.
                if (binding.progressBar.progress >= 900) return

                // Adds 1 to 49; for example, from 880 a step of 25 gives 905, so the chain ends at
                // 880.
                val newProgress = binding.progressBar.progress + Random.nextInt(1, 50)
                if (newProgress >= 900) return

                // Detaches this listener from the finished animator before the next step starts.
                progressAnimator.removeAllListeners()
                maybeAnimateProgress(newProgress)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        progressAnimator.start()
    }

    private fun animateIn() {
        transitionText(loadingText)
        visibility = View.VISIBLE

        startRadius = 0f
        endRadius = 1f

        // The invalidate leads to dispatchDraw, which keeps invalidating until the 200 ms run has
        // passed.
        invalidate()
    }

    private fun animateOut() {
        startRadius = 1f
        endRadius = 0f

        invalidate()
    }

    private fun getTargetRadius(): Float {
        // This is the full diagonal measured from the center, so the circle already covers every
        // corner at value 0.5.
        return sqrt((measuredWidth.toFloat().pow(2) + measuredHeight.toFloat().pow(2)))
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The fraction of 200 ms that has passed since start or stop; it keeps growing past 1.
        val progress = (System.currentTimeMillis() - startTime).toFloat() / animationDuration.inWholeMilliseconds
        // For example, 150 ms into animateOut gives progress 0.75 and value 0.25, so the radius is
        // a quarter of the diagonal.
        val value = startRadius + ((endRadius - startRadius) * progress)
        val radius = getTargetRadius() * value

        // Clip canvas while radius is < 1.0
        if (value < 1.0f) {
            circlePath.reset()
            circlePath.addCircle(measuredWidth / 2.0f, measuredHeight / 2.0f, radius, Path.Direction.CCW)
            canvas?.clipPath(circlePath)
        }

        // Hides view when radius is 0
        if (radius <= 0f) {
            binding.loadingText.clearAnimation()
            // Once the shrinking circle reaches zero radius, the view is removed from layout.
            visibility = View.GONE
        }

        // Keep calling draw until the end of the animation
        if (progress < 1.0) {
            invalidate()
        }

        // Continue drawing the viewGroup
        super.dispatchDraw(canvas)
    }

    private fun transitionText(toText: String) {
        binding.loadingText.clearAnimation()
        // The old text fades and slides down 100 px over 200 ms; the new text is set only while
        // hidden, then fades back up into place.
        binding.loadingText
            .animate()
            .alpha(0f)
            .translationY(translationAmount)
            .setDuration(animationDuration.inWholeMilliseconds)
            .withEndAction {
                binding.loadingText.text = toText
                binding.loadingText
                    .animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(animationDuration.inWholeMilliseconds)
                    .start()
            }
            .start()
    }
}
