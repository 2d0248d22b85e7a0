/*
 * Defines both sides of the overlay's root screen. The presenter receives lifecycle, overlay,
 * notification and drag events, and responds by calling the View's methods to add, remove and move
 * overlays.
 */
package live.bunch.overlay.ui

import live.bunch.overlay.model.ChannelMember
import live.bunch.overlay.model.InitialPosition
import live.bunch.overlay.model.SessionConfig
import live.bunch.overlay.ui.hangUp.HangUpContract
import live.bunch.overlay.ui.main.MainContract
import live.bunch.overlay.ui.panel.PanelContract

interface RootContract {
    interface View {
        var presenter: Presenter?

        var initialPosition: InitialPosition

        fun removeAllOverlays()
        fun presentExpandedView()
        fun dismissExpandedView()
        fun presentHangUpPrompt()
        fun dismissHangUpPrompt()
        fun showPreview(member: ChannelMember)
        fun hidePreview(member: ChannelMember)
        fun updatePreview(member: ChannelMember)
        fun snapCollapsedViewToEdge()
        fun fixCollapsedViewInitialPosition()
        fun fixDropViewPosition()
        fun presentDropToHangUpView()
        fun dismissDropToHangUpView()
    }

    /**
     * The presenter also serves as the delegate of the main, hang-up and panel presenters, so
     * their events all reach this one object.
     */
    interface Presenter : MainContract.Presenter.Delegate, HangUpContract.Presenter.Delegate, PanelContract.Presenter.Delegate {
        fun onCreate(view: View)
        fun onDestroy()

        fun onShowOverlay(sessionConfig: SessionConfig)
        fun onHideOverlay()

        fun onNotificationToggleMicrophone()
        fun onSwitchCamera()

        fun onStartDraggingCollapsedView()
        fun onEndDraggingCollapsedView(inDropTarget: Boolean)
        /**
         * Each pair is (x, y) in pixels: the previous saved collapsed location, the location after
         * snapping, and the display size.
         */
        fun onCollapsedViewWillSnapToLocation(prevLocation: Pair<Int, Int>, location: Pair<Int, Int>, displaySize: Pair<Int, Int>)
    }
}
