/*
 * Drives the call control panel. onCreate binds a view, takes the connection's current channel,
 * listens to it and pushes the local member's mute states and the mute-all flag to the view. Click
 * handlers either toggle remote audio directly on the connection or hand the action to the
 * delegate, and record analytics when it is set. onDestroy must follow onCreate to detach the
 * listener.
 */
package live.bunch.overlay.ui.panel

import android.app.PendingIntent

import live.bunch.overlay.agora.AgoraConnection
import live.bunch.overlay.analytics.Analytics
import live.bunch.overlay.analytics.AnalyticsEvent
import live.bunch.overlay.analytics.CameraChangeSource
import live.bunch.overlay.analytics.InviteSource
import live.bunch.overlay.analytics.MicChangeSource
import live.bunch.overlay.analytics.track
import live.bunch.overlay.model.Channel
import live.bunch.overlay.model.ChannelMember
import live.bunch.overlay.model.Session

class PanelPresenter(private val agoraConnection: AgoraConnection,
                     private val sessions: Session
) : PanelContract.Presenter {
    override var delegate: PanelContract.Presenter.Delegate? = null
    var analytics: Analytics? = null

    private var view: PanelContract.View? = null
    /**
     * Captured once in onCreate, so onDestroy removes the listener from this same channel even if
     * the connection's current channel has since changed.
     */
    private var channel: Channel? = null

    override fun onCreate(view: PanelContract.View) {
        this.view = view
        channel = agoraConnection.currentChannel
        channel?.addOnChangeListener(channelChangeListener)

        // With no current channel or local member, only the mute-all state is shown.
        channel?.localMember?.let {
            view.showMyAudioMuteStatus(it.audioMuted)
            view.showMyVideoMuteStatus(it.videoMuted)
        }

        view.showMuteAllStatus(agoraConnection.isMutingAllRemoteAudioStreams)
    }

    override fun onDestroy() {
        // Clearing the view makes any later listener callback return early.
        view = null
        channel?.removeOnChangeListener(channelChangeListener)
    }

    override fun onToggleMyAudioClick() {
        // Read before the delegate toggles, so the event records the prior state; the mic icon is
        // refreshed later through channelChangeListener, not here.
        val wasMuted = agoraConnection.isLocalAudioStreamMuted
        delegate?.onToggleMyAudio(this)
        analytics?.track(AnalyticsEvent.toggledMic(wasMuted, MicChangeSource.BottomBar))
    }

    override fun onToggleMyVideoClick() {
        val wasMuted = agoraConnection.isLocalVideoStreamMuted
        delegate?.onToggleMyVideo(this)
        analytics?.track(AnalyticsEvent.toggledCamera(wasMuted, CameraChangeSource.BottomBar))
    }

    override fun onToggleMuteAllClick() {
        val wasAnyRemoteUserAudibe = agoraConnection.isMutingAllRemoteAudioStreams
        val shouldBeMutingAllStreams = !wasAnyRemoteUserAudibe
        // Flips the current state: if all remote audio is muted (true), this unmutes it (false),
        // and the event receives true, the prior muting state.
        agoraConnection.muteAllRemoteAudioStreams(shouldBeMutingAllStreams)
        view?.showMuteAllStatus(agoraConnection.isMutingAllRemoteAudioStreams)
        analytics?.track(AnalyticsEvent.toggledSound(!shouldBeMutingAllStreams))
    }

    override fun onHangUpClick() {
        delegate?.onHangUp(this)
    }

    override fun onShareLinkClick() {
        // Tracked before the delegate runs, so the event is recorded even when no delegate is set.
        analytics?.track(AnalyticsEvent.intiveInitiated(InviteSource.ShareLinkButton))
        delegate?.onShareLink(this)
    }

    @Throws(PendingIntent.CanceledException::class)
    override fun onOpenAppClick() {
        // Set and tracked before the delegate call, so both happen even if the launch throws
        // PendingIntent.CanceledException.
        sessions.openedBunch = true
        analytics?.track(AnalyticsEvent.openedBunch())
        delegate?.onLaunchApp(this)
    }

    private val channelChangeListener = object : Channel.OnChangeListener() {
        override fun onUpdateMember(channel: Channel, old: ChannelMember, member: ChannelMember) {
            val view = view ?: return

            // Only an update to the local member changes the mic and camera icons; every member
            // update refreshes the mute-all state.
            if (channel.localMember == member) {
                view.showMyAudioMuteStatus(member.audioMuted)
                view.showMyVideoMuteStatus(member.videoMuted)
            }

            view.showMuteAllStatus(agoraConnection.isMutingAllRemoteAudioStreams)
        }
    }
}
