/*
 * Drives the call overlay: it turns audio volume reports and channel member updates from the Agora
 * connection into view updates, and turns user clicks on the overlay and its previews into
 * delegate calls and analytics events. onCreate registers the volume handler and the channel
 * listener and starts a two-second timer; onDestroy undoes all three, drops the view and disposes
 * pending user lookups, so the two calls must be paired. Both the volume handler and the timer
 * feed the fade helper, which keeps the overlay shown while it is expanded or loud audio was heard
 * within the last second. previewControlsOpened records which single preview has its controls
 * open, and the click handlers share it.
 */
package live.bunch.overlay.ui.main

import android.util.Log
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.min
import live.bunch.overlay.BuildConfig
import live.bunch.overlay.agora.AgoraConnection
import live.bunch.overlay.agora.AgoraEventHandler
import live.bunch.overlay.agora.AudioVolumeInfo
import live.bunch.overlay.agora.LOCAL_USER_UID
import live.bunch.overlay.analytics.Analytics
import live.bunch.overlay.analytics.AnalyticsEvent
import live.bunch.overlay.analytics.CameraChangeSource
import live.bunch.overlay.analytics.InviteSource
import live.bunch.overlay.analytics.MicChangeSource
import live.bunch.overlay.analytics.track
import live.bunch.overlay.model.Channel
import live.bunch.overlay.model.ChannelMember
import live.bunch.overlay.model.DataRepository
import live.bunch.overlay.model.isAudioAvailable
import live.bunch.overlay.model.isLocalMember
import live.bunch.overlay.model.isVideoAvailable
import live.bunch.overlay.platform.SchedulerProvider
import live.bunch.overlay.ui.video.VideoPreview

private const val TAG = "MainPresenter"

class MainPresenter(
    private val agoraConnection: AgoraConnection,
    private val dataRepository: DataRepository,
    private val schedulerProvider: SchedulerProvider
): MainContract.Presenter {
    var view: MainContract.View? = null
    override var delegate: MainContract.Presenter.Delegate? = null
    private var channel: Channel? = null
    var analytics: Analytics? = null
    /**
     * Id of the preview whose controls are shown, or null; at most one preview has open controls
     * at a time.
     */
    private var previewControlsOpened: Int? = null

    /**
     * Holds the user-info lookups started in onPreviewAdded so that onDestroy can dispose any that
     * are still pending.
     */
    private val disposables = CompositeDisposable()

    private val agoraEventHandler = object : AgoraEventHandler() {
        // Uid of the last remote speaker brought to front, so the same preview is not raised again
        // on every report while it stays loudest.
        private var currentLoudest = 0
        private val VOLUME_THRESHOLD = 10

        override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>, totalVolume: Int) {
            val view = view ?: return
            // maxBy yields null for an empty array, so no preview is raised, the fade check is
            // skipped and the loop below does nothing.
            val speaker = speakers.maxBy { it.volume }
            // Only a remote speaker above the threshold who is not already in front is raised; the
            // local user never is.
            if (speaker != null &&
                VOLUME_THRESHOLD < speaker.volume &&
                speaker.uid != LOCAL_USER_UID &&
                currentLoudest != speaker.uid) {
                currentLoudest = speaker.uid
                view.bringPreviewToFront(speaker.uid)
            }
            // Runs the fade check on every report that has a speaker, on top of the two-second
            // timer, so the overlay reacts to loud audio at once.
            if (speaker != null) {
                if (VOLUME_THRESHOLD < speaker.volume) {
                    fadeoutHelper.reportedAudioTime = System.currentTimeMillis()
                }
                fadeoutHelper.update()
            }
            for (volInfo in speakers) {
                val isLoudest = speaker != null && volInfo.uid == speaker.uid
                // Volume is scaled so that 127.5 maps to 1. For example, volume 51 gives 0.4,
                // above 0.3, and is shown at min(0.9, 1) = 0.9; volume 38 gives about 0.298 and is
                // not shown; volume 200 gives about 1.57 and is capped at 1.
                val alpha = volInfo.volume.toFloat() / 255.0f * 2
                if (0.3f < alpha) {
                    view.showVolumeLevel(volInfo.uid, min(alpha + 0.5f, 1f), isLoudest)
                }
            }
        }
    }

    override fun onCreate(view: MainContract.View) {
        this.view = view
        agoraConnection.addEventHandler(agoraEventHandler)
        // The channel is read once. If it is null, no member listener is added, no user lookups
        // start, and the toggle handlers treat every preview as a remote member.
        channel = agoraConnection.currentChannel
        channel?.addOnChangeListener(channelChangeListener)
        fadeoutHelper.start()
    }

    override fun onDestroy() {
        fadeoutHelper.stop()
        agoraConnection.removeEventHandler(agoraEventHandler)
        channel?.removeOnChangeListener(channelChangeListener)
        view = null
        disposables.clear()
    }

    private fun onToggleMyAudioClick() {
        delegate?.onToggleMyAudio(this)
    }

    private fun onToggleMyVideoClick() {
        delegate?.onToggleMyVideo(this)
    }

    override fun onPreviewAdded(vp: VideoPreview) {
        channel?.let { channel ->
            val member = vp.member
            // The lookup runs on the computation scheduler and reports back on the UI scheduler;
            // if it yields no user, the preview shows "Guest" with a random placeholder avatar.
            disposables.add(dataRepository.getUser(channel.name, member)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .subscribe { user, e ->
                    if (user != null) {
                        view?.showName(member.id, user.name)
                        view?.showAvatar(member.id, user.avatar)
                    } else {
                        view?.showName(member.id, "Guest")
                        view?.showAvatar(member.id, getPlaceholderAvatarUrl())
                        Log.w(TAG, "Failed to load user info: $e")
                    }
                })
        }
        fadeoutHelper.fadeInImmediate()
    }

    override fun onPreviewRemoved(vp: VideoPreview) {
        // Forgets the open controls when their preview goes away, so a later close does not try to
        // hide a preview that no longer exists.
        if (previewControlsOpened == vp.id) {
            previewControlsOpened = null
        }
    }

    override fun onViewClicked() {
        // When expanded, a click first closes any open preview controls, and only a click with
        // none open collapses the view.
        if (view?.expanded == true) {
            if (!closeOpenedControls()) {
                delegate?.onHideExpandedView(this)
            }
        } else {
            delegate?.onShowExpandedView(this)
            fadeoutHelper.fadeInImmediate()
        }
    }

    override fun onBackPressed() {
        if (view?.expanded == true) {
            if (!closeOpenedControls()) {
                delegate?.onHideExpandedView(this)
            }
        }
    }

    override fun onPreviewClick(vp: VideoPreview) {
        // With the flag on, clicking the preview whose controls are open just closes them, while
        // clicking another preview closes the open ones and opens its own; with the flag off, a
        // click toggles that member's audio.
        if (BuildConfig.ADVANCED_PREVIEW_CONTROLS) {
            val openedBefore = previewControlsOpened
            closeOpenedControls()
            if (openedBefore == null || vp.id != openedBefore) {
                view?.showPreviewControls(vp.id)
                previewControlsOpened = vp.id
            }
        } else {
            onPreviewToggleAudioClick(vp)
        }
    }

    override fun onInvitePlaceholderClick() {
        closeOpenedControls()
        delegate?.onInviteFriends(this)
        analytics?.let { it.track(AnalyticsEvent.intiveInitiated(InviteSource.PreviewPlusButton)) }
    }

    override fun onPreviewToggleAudioClick(vp: VideoPreview) {
        val channel = channel
        if (channel != null && vp.member.id == channel.localMember.id) {
            // The mute state is read before toggling, so the event records the state before the
            // change.
            val wasLocallyMuted = agoraConnection.isLocalAudioStreamMuted
            onToggleMyAudioClick()
            analytics?.let { it.track(AnalyticsEvent.toggledMic(wasLocallyMuted, MicChangeSource.CameraWindow)) }
        } else {
            // For a remote member, the new local mute is the inverse of the member's current
            // audioMuted flag, so each click flips it; the event reports whether the friend is now
            // audible.
            val willLocallyMute = !vp.member.audioMuted
            agoraConnection.muteRemoteAudioStream(vp.member.id, willLocallyMute)
            analytics?.let { it.track(AnalyticsEvent.toggledFriendsMic(!willLocallyMute)) }
        }
    }

    override fun onPreviewToggleVideoClick(vp: VideoPreview) {
        val channel = channel
        if (channel != null && vp.member.id == channel.localMember.id) {
            val wasLocallyMuted = agoraConnection.isLocalVideoStreamMuted
            onToggleMyVideoClick()
            analytics?.let { it.track(AnalyticsEvent.toggledCamera(wasLocallyMuted, CameraChangeSource.CameraWindow)) }
        } else {
            // Same flip as for audio, using the member's videoMuted flag.
            val willLocallyMute = !vp.member.videoMuted
            agoraConnection.muteRemoteVideoStream(vp.member.id, willLocallyMute)
            analytics?.let { it.track(AnalyticsEvent.toggledFriendsCamera(!willLocallyMute)) }
        }
    }

    /**
     * @return true if an open control has been closed
     */
    private fun closeOpenedControls(): Boolean {
        // The return inside let leaves the function, so false is returned only when no controls
        // were open.
        previewControlsOpened?.let { previewId ->
            view?.hidePreviewControls(previewId)
            previewControlsOpened = null
            return true
        }
        return false
    }

    /**
     * For each updated member, refreshes its availability and mute indicators; the audio mute
     * indicator also learns whether the member is local.
     */
    private val channelChangeListener = object : Channel.OnChangeListener() {
        override fun onUpdateMember(channel: Channel, old: ChannelMember, member: ChannelMember) {
            view?.showAudioStatus(member.id, member.isAudioAvailable())
            view?.showVideoStatus(member.id, member.isVideoAvailable())
            view?.showMuteAudioStatus(member.id, member.audioMuted, member.isLocalMember())
            view?.showMuteVideoStatus(member.id, member.videoMuted)
        }
    }

    /**
     * Nine placeholder avatar addresses, picked at random when a user's info cannot be loaded.
     */
    private val placeholderAvatars = arrayOf(
        "https://avatars.example/placeholder_avatars/monster1.png",
        "https://avatars.example/placeholder_avatars/monster2.png",
        "https://avatars.example/placeholder_avatars/monster3.png",
        "https://avatars.example/placeholder_avatars/monster4.png",
        "https://avatars.example/placeholder_avatars/monster5.png",
        "https://avatars.example/placeholder_avatars/monster6.png",
        "https://avatars.example/placeholder_avatars/monster7.png",
        "https://avatars.example/placeholder_avatars/monster8.png",
        "https://avatars.example/placeholder_avatars/monster9.png"
    )

    fun getPlaceholderAvatarUrl() : String {
        // ranInt is 0 to 9; the modulo keeps the index within the nine entries, so 9 maps to index
        // 0.
        val ranInt = (Math.random()*10).toInt()
        return placeholderAvatars[ranInt % placeholderAvatars.count()]
    }

    /**
     * Decides whether the overlay is shown or faded out, driven by the timer, the volume handler
     * and direct calls.
     */
    private val fadeoutHelper = object : Any() {
        private var disposable : Disposable? = null

        var reportedAudioTime: Long = 0L

        fun start() {
            // First tick after two seconds and then every two seconds, delivered on the UI
            // scheduler so update can touch the view.
            disposable = Observable.interval(2L, 2L, TimeUnit.SECONDS)
                .observeOn(schedulerProvider.ui())
                .subscribe({ update() })
        }

        fun stop() {
            disposable?.dispose()
            disposable = null
        }

        public fun update() {
            val view = view ?: return
            // For example, if loud audio was last reported 500 ms ago the overlay stays shown;
            // after 1500 ms it fades out unless the view is expanded.
            val needToBeVisible = System.currentTimeMillis() - reportedAudioTime < 1000
            if (view.expanded || needToBeVisible) {
                view.fadeInImmediate()
            } else {
                view.fadeOut()
            }
        }

        public fun fadeInImmediate() = view?.fadeInImmediate()

    }
}
