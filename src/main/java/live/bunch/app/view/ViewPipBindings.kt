/*
 * Fills the picture-in-picture root with one text tile per visible participant, which bindChildren
 * builds from the view model's list.
 */
package live.bunch.app.view

import android.widget.LinearLayout
import android.widget.TextView
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.ViewPipBinding
import live.bunch.viewmodel.pip.PictureInPictureViewModel

/** One tile per participant the picture-in-picture window shows, each with the participant's name. */
fun ViewPipBinding.bindViewModel(viewModel: PictureInPictureViewModel) =
    root.bindChildren(viewModel.visibleParticipants) { participant ->
        TextView(root.context).apply {
            // Zero width with weight 1 makes a horizontal LinearLayout split its width evenly, so
            // three tiles get a third each.
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            bindText(participant.displayName)
        }
    }
