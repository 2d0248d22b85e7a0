/*
 * A FrameLayout that inflates a progress bar and an OutlineTextView label into itself and fills
 * them from XML attributes. The text goes to the label, the progress defaults to 0, and the
 * progress drawable falls back to reward_progress when none is given.
 */
package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import live.bunch.palette.R
import live.bunch.palette.databinding.ViewRewardProgressBarBinding

class RewardProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Theme_Bunch_RewardProgressBar
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The binding is created in a property initialiser, so it exists before init writes the
     * attributes into its views.
     */
    private val binding = ViewRewardProgressBarBinding.inflate(LayoutInflater.from(context), this)
    val progressBar: ProgressBar = binding.progressBar
    val label: OutlineTextView = binding.label

    init {
        clipToBackground()

        context.obtainStyledAttributes(attrs, R.styleable.RewardProgressBar).apply {
            label.text = getString(R.styleable.RewardProgressBar_android_text)
            progressBar.progress = getInt(R.styleable.RewardProgressBar_android_progress, 0)
            progressBar.progressDrawable =
                getDrawable(R.styleable.RewardProgressBar_android_progressDrawable)
                    ?: AppCompatResources.getDrawable(context, R.drawable.reward_progress)
            recycle()
        }
    }
}
