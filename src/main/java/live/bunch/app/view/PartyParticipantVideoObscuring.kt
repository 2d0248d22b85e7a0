/*
 * Overlay for a participant's video that shows the reveal and report buttons while the video is
 * blurred and hides both otherwise. Callers attach handlers to the exposed buttons and control
 * visibility by setting status.
 */
package live.bunch.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import live.bunch.model.block.BlurStatus
import live.bunch.palette.components.LoadingButton
import live.bunch.unicorn.databinding.ViewPartyParticipantVideoObscuringBinding

class PartyParticipantVideoObscuring @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyles: Int = 0
) : FrameLayout(context, attrs, defStyles) {

    private val binding =
        ViewPartyParticipantVideoObscuringBinding
            .inflate(LayoutInflater.from(context), this, true)

    val revealButton: LoadingButton = binding.revealButton
    val reportButton: LoadingButton = binding.reportButton

    var status: BlurStatus? = null
        set(value) {
            field = value
            // Null is handled like BLURRED, so clearing the status shows both buttons; the when
            // covers every enum value plus null.
            when (value) {
                BlurStatus.BLURRED, null -> {
                    revealButton.isVisible = true
                    reportButton.isVisible = true
                }
                BlurStatus.UNBLURRED, BlurStatus.NOT_DETERMINED -> {
                    revealButton.isGone = true
                    reportButton.isGone = true
                }
            }
        }

    init {
        // Both start hidden, because the null default is set without running the setter.
        revealButton.isGone = true
        reportButton.isGone = true
    }
}
