/*
 * Drives a ProgressBar from a flow of progress values, animating increases and applying decreases
 * at once.
 */
package live.bunch.app.bindings

import android.view.animation.Animation
import android.widget.ProgressBar
import kotlinx.coroutines.flow.Flow
import live.bunch.app.animation.ProgressBarAnimation

fun ProgressBar.bindProgressAnimated(animationDurationMilliseconds: Long, progress: Flow<Int>) = bindProperty(
        "progress",
        progress,
        applyProperty = { progressValue ->
            val progressBar = this
            progressBar.clearAnimation()

            if (progressValue < progressBar.progress) {
                // A drop jumps straight to the new value with no animation, e.g. 70 to 40; any
                // running animation was cleared just above.
                progressBar.setProgress(progressValue)
            } else {
                // A rise animates from the current progress, e.g. 40 to 70 over the given
                // duration.
                ProgressBarAnimation(progressBar, progressBar.progress, progressValue).run {
                    duration = animationDurationMilliseconds
                    progressBar.startAnimation(this)
                }
            }
        },
)
