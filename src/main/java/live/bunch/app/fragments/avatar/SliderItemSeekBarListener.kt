/*
 * Passes user seek bar moves to a slider item view model, tracking drag state in a shared
 * BooleanRef.
 */
package live.bunch.app.fragments.avatar

import android.widget.SeekBar
import kotlin.jvm.internal.Ref
import live.bunch.app.utils.normalizedProgress
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

class SliderItemSeekBarListener internal constructor(
        private val item: AvatarEditorViewModel.SliderItemViewModel,
        private val dragging: Ref.BooleanRef
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Changes made in code are skipped.
        if (fromUser) item.onValueChanged(seekBar.normalizedProgress, dragging.element)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        dragging.element = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Releasing the bar sends one last value flagged as not dragging.
        dragging.element = false
        item.onValueChanged(seekBar.normalizedProgress, false)
    }
}
