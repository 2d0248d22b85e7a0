/*
 * Forwards a swipe-dismiss on the vertical container to the bottom card's swipe-down handler,
 * whichever view was dismissed.
 */
package live.bunch.app.fragments.party

import android.view.View

import live.bunch.palette.components.VerticalSwipeDismissContainer
import live.bunch.viewmodel.party.PartyRoomViewModel

class PartyRoomFragmentSwipeDismissListener(
    private val card: PartyRoomViewModel.BottomCardViewModel
) : VerticalSwipeDismissContainer.Listener {
    override fun onViewDismissed(dismissedView: View) {
        card.onSwipeDownGestured()
    }
}
