/*
 * Overlay for a minimized video that shows a text label while the video is blurred and hides it
 * otherwise; callers drive it only through status.
 */
package live.bunch.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import live.bunch.model.block.BlurStatus
import live.bunch.unicorn.databinding.ViewMinimizedOverlayVideoObscuringBinding

class MinimizedOverlayVideoObscuring @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyles: Int = 0
) : FrameLayout(context, attrs, defStyles) {

    private val binding =
        ViewMinimizedOverlayVideoObscuringBinding
            .inflate(LayoutInflater.from(context), this, true)

    private var textView: TextView = binding.textView

    var status: BlurStatus? = null
        set(value) {
            field = value
            // A null status is treated like BLURRED, so the label shows; NOT_DETERMINED hides it
            // just as UNBLURRED does.
            when (value) {
                BlurStatus.BLURRED, null -> {
                    textView.isVisible = true
                }
                BlurStatus.NOT_DETERMINED, BlurStatus.UNBLURRED -> {
                    textView.isGone = true
                }
            }
        }

    init {
        // Hidden at start, because the null default is set without running the setter.
        textView.isGone = true
    }
}
