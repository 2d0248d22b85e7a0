/*
 * Passes a swipe-dismiss event from VerticalSwipeDismissContainer to the bottom card view model
 * and ignores which view was dismissed.
 */
package live.bunch.app.fragments.avatar

import android.view.View

import live.bunch.palette.components.VerticalSwipeDismissContainer
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

private class BottomCardDismissListener(private val item: AvatarEditorViewModel.BottomCardViewModel) : VerticalSwipeDismissContainer.Listener {

    override fun onViewDismissed(dismissedView: View) = item.onDismissGestured()

}
