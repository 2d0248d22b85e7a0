/*
 * Ties a floating call overlay to an AgoraConnection. It follows channel joins, leaves and member
 * changes, shows each member as a preview in the view, keeps a sticky notification in step with
 * the mic and camera, and tracks session and chathead-position analytics. onCreate must run first,
 * because it sets the lateinit view and registers the listeners. onShowOverlay and onHideOverlay
 * mark the start and end of a session, and most listener callbacks act only while overlayVisible
 * is true. Rx requests for session info and the invite link deliver on schedulerProvider.ui() and
 * are held in one CompositeDisposable that onDestroy clears.
 */
package live.bunch.overlay.ui

import io.reactivex.disposables.CompositeDisposable
import live.bunch.overlay.agora.AgoraConnection
import live.bunch.overlay.agora.AgoraEventHandler
import live.bunch.overlay.agora.RtcStats
import live.bunch.overlay.analytics.Analytics
import live.bunch.overlay.analytics.AnalyticsEvent
import live.bunch.overlay.analytics.AnalyticsTimedEvent
import live.bunch.overlay.analytics.MicChangeSource
import live.bunch.overlay.analytics.SessionEndCause
import live.bunch.overlay.analytics.track
import live.bunch.overlay.model.Channel
import live.bunch.overlay.model.ChannelMember
import live.bunch.overlay.model.DataRepository
import live.bunch.overlay.model.Session
import live.bunch.overlay.model.SessionConfig
import live.bunch.overlay.platform.AppDelegate
import live.bunch.overlay.platform.MimeTypeText
import live.bunch.overlay.platform.NotificationHelper
import live.bunch.overlay.platform.Orientation
import live.bunch.overlay.platform.OrientationHelper
import live.bunch.overlay.platform.SchedulerProvider
import live.bunch.overlay.platform.ShareHelper
import live.bunch.overlay.ui.hangUp.HangUpContract
import live.bunch.overlay.ui.main.MainContract
import live.bunch.overlay.ui.panel.PanelContract

class RootPresenter(
        private val agoraConnection: AgoraConnection,
        private val notificationHelper: NotificationHelper,
        private val orientationHelper: OrientationHelper,
        private val appDelegate: AppDelegate,
        private val shareHelper: ShareHelper,
        private val dataRepository: DataRepository,
        private val session: Session,
        private val schedulerProvider: SchedulerProvider
) : RootContract.Presenter {

    /**
     * Set only in onCreate, so any callback that reaches the view before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: RootContract.View
    /**
     * Every track call goes through ?. so while this is null no analytics are sent.
     */
    var analytics: Analytics? = null
    private val disposables = CompositeDisposable()

    /**
     * Gates whenOverlayVisible: it becomes true in onShowOverlay and false in onHideOverlay.
     */
    private var overlayVisible = false
    private var overlayExpanded = false
    private var sessionConfig: SessionConfig? = null
    /**
     * Stays null until preloadInviteLink delivers a value; while it is null, sharing only
     * collapses the overlay.
     */
    private var inviteLink: String? = null

    /**
     * Pending position event whose start time is set but whose end time is not; null means no snap
     * has happened yet this session, and wasOverlayMovedByUser relies on that.
     */
    private var savedChangedChatheadPositionEvent: AnalyticsTimedEvent? = null

    /**
     * Member changes that arrive while the overlay is hidden are dropped, not queued;
     * onShowOverlay later rebuilds all previews from the channel's current members.
     */
    private val channelChangeListener = object : Channel.OnChangeListener() {
        override fun onAddRemoteMember(channel: Channel, member: ChannelMember) {
            whenOverlayVisible {
                view.showPreview(member)
            }
        }

        override fun onRemoveRemoteMember(channel: Channel, member: ChannelMember) {
            whenOverlayVisible {
                view.hidePreview(member)
            }
        }

        override fun onUpdateMember(channel: Channel, old: ChannelMember, member: ChannelMember) {
            whenOverlayVisible {
                view.updatePreview(member)
            }
        }
    }

    private var currentChannel: Channel? = null
        set(value) {
            // Moves the listener from the old channel to the new one, so at most one channel is
            // observed; assigning null only detaches.
            field?.removeOnChangeListener(channelChangeListener)
            field = value
            field?.addOnChangeListener(channelChangeListener)
        }

    private val agoraEventHandler = object : AgoraEventHandler() {
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)

            currentChannel = agoraConnection.currentChannel
            whenOverlayVisible {
                updateNotification()
            }

            // Fetched again on every join, so a later share uses the link for the current channel.
            preloadInviteLink()
        }

        override fun onLeaveChannel(stats: RtcStats) {
            super.onLeaveChannel(stats)
            whenOverlayVisible {
                updateNotification()
                // Remote previews are hidden here, while the channel reference still exists,
                // because it is set to null just below.
                currentChannel?.let { channel ->
                    channel.remoteMembers.values.forEach { member ->
                        view.hidePreview(member)
                    }
                }
            }
            // Cleared even when the overlay is hidden, so the member listener is always detached
            // on leave.
            currentChannel = null
        }
    }

    private val orientationChangeListener = object : OrientationHelper.OnChangeListener {
        override fun onChange(orientation: Orientation) {
            whenOverlayVisible {
                fixViewsPositionOnOrientationChange()
            }
        }
    }

    override fun onCreate(view: RootContract.View) {
        this.view = view
        view.presenter = this

        // Picks up a channel joined before this presenter existed, since onJoinChannelSuccess
        // fires only for later joins.
        currentChannel = agoraConnection.currentChannel

        agoraConnection.addEventHandler(agoraEventHandler)
        orientationHelper.addChangeListener(orientationChangeListener)
    }

    override fun onDestroy() {
        orientationHelper.removeChangeListener(orientationChangeListener)
        agoraConnection.removeEventHandler(agoraEventHandler)

        currentChannel = null

        // Set before onHideOverlay so that sessionEnd reports ClosedBunch, unless pressedEndCall
        // or swippedToDimiss was already set and takes priority.
        session.closedBunch = true
        onHideOverlay()

        // clear() disposes pending requests but leaves the container usable, unlike dispose().
        disposables.clear()
    }

    override fun onShowOverlay(sessionConfig: SessionConfig) {
        // Repeat calls while visible are ignored and the first SessionConfig is kept.
        if (overlayVisible) return

        this.sessionConfig = sessionConfig

        view.initialPosition = sessionConfig.initialPosition
        view.removeAllOverlays()

        // Marked visible before the previews are added, so listener callbacks from this point on
        // update the view.
        overlayVisible = true

        // The local member is reloaded before channel.localMember is read for its preview.
        agoraConnection.reloadLocalMember()
        currentChannel?.let { channel ->
            view.showPreview(channel.localMember)
            channel.remoteMembers.values.forEach { member ->
                view.showPreview(member)
            }
        }

        updateNotification()

        updateInitialVideoState()
        // Audio is applied after the notification is shown, and the mic toggle refreshes the
        // notification again with the new mute state.
        updateInitialAudioState()

        // sessionStart resets the Session, which also clears the end-cause flags from the previous
        // session.
        sessionStart()
    }

    override fun onHideOverlay() {
        // Only a visible overlay ends a session, so hiding twice tracks a single sessionEnded; the
        // overlays are removed either way.
        if (overlayVisible) {
            hideNotification()
            sessionEnd()
        }

        overlayVisible = false
        overlayExpanded = false

        view.removeAllOverlays()
    }

    override fun onSwitchCamera() {
        agoraConnection.switchCamera()
        updateNotification()
    }

    override fun onNotificationToggleMicrophone() {
        // Read before the toggle, so the event records the state the mic was in before the change.
        val currentValue = agoraConnection.isLocalAudioStreamMuted
        onToggleMicrophone()
        analytics?.track(AnalyticsEvent.toggledMic(currentValue, MicChangeSource.Notification))
    }

    override fun onStartDraggingCollapsedView() {
        view.presentDropToHangUpView()
    }

    override fun onEndDraggingCollapsedView(inDropTarget: Boolean) {
        if (inDropTarget) {
            // Read by sessionEnd to choose the Swiping cause.
            session.swippedToDimiss = true
            performHangUp()
        } else {
            view.snapCollapsedViewToEdge()
            view.dismissDropToHangUpView()
        }
    }

    /**
     * Each snap tracks the previous pending event, closing it now, and then starts a new pending
     * event at the new location. On the first snap there is no pending event yet, so an entering
     * event at prevLocation is sent instead. Example: the session starts at t0; the first snap at
     * t1 sends (prev, t0..t1) and leaves (loc1, from t1) pending; a second snap at t2 sends (loc1,
     * t1..t2).
     */
    override fun onCollapsedViewWillSnapToLocation(
            prevLocation: Pair<Int, Int>,
            location: Pair<Int, Int>,
            displaySize: Pair<Int, Int>) {
        savedChangedChatheadPositionEvent?.let { e ->
            e.endTimeMs = System.currentTimeMillis()
            analytics?.track(e)
        }

        // Null until the session info reports ready, so events may carry no game key.
        val gameKey = session.game?.key
        val (w, h) = displaySize
        val isLandscape = orientationHelper.orientation == Orientation.LANDSCAPE

        //First snap to location after entering the Overlay
        //Send the entering event and save the chathead x,y+screen w,h to send later on next snapToLocation
        if (savedChangedChatheadPositionEvent == null) {
            val (x, y) = prevLocation
            val enteringEvent = AnalyticsEvent.changedChatheadPosition(gameKey, x, y, w, h, isLandscape)
            // Starting at the session start makes the entering event cover the time spent in the
            // first position.
            enteringEvent.startTimeMs = session.startTimeMs
            enteringEvent.endTimeMs = System.currentTimeMillis()
            analytics?.track(enteringEvent)
        }

        val (x, y) = location
        // This local shadows the field and is stored into it below, replacing the event just
        // tracked.
        val savedChangedChatheadPositionEvent = AnalyticsEvent.changedChatheadPosition(gameKey, x, y, w, h, isLandscape)
        savedChangedChatheadPositionEvent.startTimeMs = System.currentTimeMillis()
        this.savedChangedChatheadPositionEvent = savedChangedChatheadPositionEvent
    }

    override fun onShowExpandedView(presenter: MainContract.Presenter) {
        // The guard stops duplicate overlayModeChanged events when the view reports the same state
        // again.
        if (!overlayExpanded) {
            expandOverlay()
        }
    }

    override fun onHideExpandedView(presenter: MainContract.Presenter) {
        if (overlayExpanded) {
            collapseOverlay()
        }
    }

    override fun onToggleMyAudio(presenter: MainContract.Presenter) {
        onToggleMicrophone()
    }

    override fun onToggleMyVideo(presenter: MainContract.Presenter) {
        onToggleVideo()
    }

    override fun onInviteFriends(presenter: MainContract.Presenter) {
        performShareLink()
    }

    override fun onHangUp(presenter: PanelContract.Presenter) {
        view.presentHangUpPrompt()
    }

    override fun onShareLink(presenter: PanelContract.Presenter) {
        performShareLink()
    }

    private fun performShareLink() {
        // Called without checking overlayExpanded, so every share tracks
        // overlayModeChanged(false).
        collapseOverlay()
        inviteLink?.let { link ->
            shareHelper.shareText(text = link, mimeType = MimeTypeText.PLAIN)
        }
    }

    override fun onLaunchApp(presenter: PanelContract.Presenter) {
        appDelegate.launch()
    }

    override fun onToggleMyAudio(presenter: PanelContract.Presenter) {
        onToggleMicrophone()
    }

    override fun onToggleMyVideo(presenter: PanelContract.Presenter) {
        onToggleVideo()
    }

    override fun onCancel(presenter: HangUpContract.Presenter) {
        view.dismissHangUpPrompt()
    }

    override fun onConfirm(presenter: HangUpContract.Presenter) {
        // pressedEndCall is checked first in sessionEnd, so this cause wins over swiping and
        // closing.
        session.pressedEndCall = true
        view.dismissHangUpPrompt()
        performHangUp()
    }

    private fun expandOverlay() {
        overlayExpanded = true
        view.presentExpandedView()
        analytics?.track(AnalyticsEvent.overlayModeChanged(overlayExpanded))
    }

    private fun collapseOverlay() {
        view.dismissExpandedView()
        overlayExpanded = false
        analytics?.track(AnalyticsEvent.overlayModeChanged(overlayExpanded))
    }

    private fun sessionStart() {
        session.reset()
        session.start()

        // The success handler tracks sessionStarted with the game key only when isReady is true;
        // the other two handlers track it without a key.
        val disposable = dataRepository
                .getGameSessionInfo()
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { info ->
                            when (info.isReady) {
                                true -> {
                                    // Stored so that later position events and sessionEnded carry
                                    // this key.
                                    session.game = info.gameInfo
                                    analytics?.track(AnalyticsEvent.sessionStarted(info.gameInfo.key))
                                }
                                false -> analytics?.track(AnalyticsEvent.sessionStarted())
                            }
                        },
                        { analytics?.track(AnalyticsEvent.sessionStarted()) },
                        {
                            analytics?.track(AnalyticsEvent.sessionStarted())
                        })

        disposables.add(disposable)
    }

    private fun sessionEnd() {
        // Ended before durationMs is read for the sessionEnded event.
        session.end()

        //In case sessionEnd is called after a onCollapsedViewWillSnapToLocation
        savedChangedChatheadPositionEvent?.let { e ->
            e.endTimeMs = System.currentTimeMillis()
            analytics?.track(e)
        }
        savedChangedChatheadPositionEvent = null

        // The first true flag decides the cause. Example: if both swippedToDimiss and closedBunch
        // are set, the cause is Swiping; if none is set, it is OpenedBunch.
        val cause = when {
            session.pressedEndCall -> SessionEndCause.EndCallButton
            session.swippedToDimiss -> SessionEndCause.Swiping
            session.closedBunch -> SessionEndCause.ClosedBunch
            else -> SessionEndCause.OpenedBunch
        }
        analytics?.track(AnalyticsEvent.sessionEneded(session.game?.key, session.durationMs(), cause))
    }

    private fun performHangUp() {
        // The channel is left before the overlay hides, while the overlay still counts as visible.
        agoraConnection.leaveChannel()
        onHideOverlay()
    }

    /**
     * The default flips the current state; an explicit value sets it instead. Example: if the mic
     * is unmuted, the default is true, and the toast reads "Microphone Off".
     */
    private fun onToggleMicrophone(muted: Boolean = !agoraConnection.isLocalAudioStreamMuted) {
        agoraConnection.muteLocalAudioStream(muted)
        updateNotification()
        appDelegate.didMuteLocalAudio(muted)
        notificationHelper.showToast(if (muted) "Microphone Off" else "Microphone On")
    }

    /**
     * Unlike the mic toggle, this does not refresh the notification, which shows mic mute and
     * camera facing but not video mute.
     */
    private fun onToggleVideo(muted: Boolean = !agoraConnection.isLocalVideoStreamMuted) {
        agoraConnection.muteLocalVideoStream(muted)
        appDelegate.didMuteLocalVideo(muted)
        notificationHelper.showToast(if (muted) "Camera Off" else "Camera On")
    }

    private fun showNotification(
            micMuted: Boolean,
            usingFrontCamera: Boolean,
            title: String?,
            text: String?) {
        notificationHelper.showStickyNotification(micMuted, usingFrontCamera, title, text)
    }

    private fun hideNotification() {
        notificationHelper.cancel()
    }

    /**
     * Title and text are null until onShowOverlay has stored a SessionConfig.
     */
    private fun updateNotification() {
        showNotification(
                agoraConnection.isLocalAudioStreamMuted,
                agoraConnection.isUsingFrontCamera,
                sessionConfig?.notificationTitle,
                sessionConfig?.notificationText)
    }

    //Applies the initial audio state requested by the session config, if any
    private fun updateInitialAudioState() {
        val initialAudio = sessionConfig
                ?.initialAudio
                ?.takeIf { it.isPresent } ?: return
        // initialAudio true means audio on, so muted is !true = false.
        onToggleMicrophone(!initialAudio.get())
    }

    //Applies the initial video state requested by the session config, if any
    private fun updateInitialVideoState() {
        val initialVideo = sessionConfig
                ?.initialVideo
                ?.takeIf { it.isPresent } ?: return
        // initialVideo true means video on, so muted is !true = false.
        onToggleVideo(!initialVideo.get())
    }

    private fun whenOverlayVisible(f: () -> Unit) {
        if (overlayVisible) f()
    }

    /**
     * True once the chathead has snapped at least once in this session; sessionEnd resets it.
     */
    private fun wasOverlayMovedByUser() = savedChangedChatheadPositionEvent != null

    private fun preloadInviteLink() {
        val disposable = dataRepository
                .getInviteLink()
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .subscribe { link, _ ->
                    inviteLink = link
                }
        disposables.add(disposable)
    }

    private fun fixViewsPositionOnOrientationChange() {
        // Only the collapsed chathead is repositioned; the drop view is fixed in both states.
        // Example: after a user drag, a rotation snaps the chathead to an edge; with no drag, it
        // goes back to its initial position.
        if (!overlayExpanded) {
            when {
                wasOverlayMovedByUser() -> view.snapCollapsedViewToEdge()
                else -> view.fixCollapsedViewInitialPosition()
            }
        }
        view.fixDropViewPosition()
    }
}
