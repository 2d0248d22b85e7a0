/*
 * Hosts one YouTube player inside a reusable FrameLayout that callers move between parent views,
 * and exposes the player's state, video id and playback position. The player view is built lazily
 * on the first command that needs it. Commands wait in withPlayer until onReady publishes the
 * player into youTubePlayer. Player callbacks in globalListener feed state, videoId and
 * _playbackState. A requested playback state stays pending in expectedPlaybackState until the
 * reported time comes close to it. unload releases the player and resets all of this, so the next
 * command builds a fresh view and waits for a new onReady.
 */
package live.bunch.youtube

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import co.touchlab.kermit.Logger

import com.google.android.material.slider.Slider
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

import live.bunch.core.ActivityProvider
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.youtube.YouTubeVideoId

/**
 * Serves both interfaces from one shared view tree and one player, so a controller call and a
 * view-manager call always act on the same video.
 */
internal class YouTubeVideoControllerImpl(
    private val activityProvider: ActivityProvider,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
) :
    YouTubeVideoController, YouTubeVideoViewManager {

    private val logger = Logger.withTag("YouTubeVideoController")

    /**
     * Root view that transferTo and removeFrom move around. The overlay is added here first, and
     * prepareYouTubeView later inserts the video at index 0, so the overlay always stays drawn
     * above the video.
     */
    internal val container by lazy {
        FrameLayout(context).apply {
            addView(customUIContainer, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
    }

    /**
     * When the scrubber is released, it seeks to the slider's value. If no player exists yet, the
     * safe call drops that seek instead of queueing it.
     */
    private val customUIContainer by lazy {
        YouTubeCustomUIOverlay(
            ContextThemeWrapper(context, R.style.Theme_Bunch),
        ).apply {
            scrubber.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {}

                override fun onStopTrackingTouch(slider: Slider) {
                    youTubePlayer.value?.seekTo(slider.value)
                }

            })
        }
    }

    // Wraps the video view so that touch events on it can be intercepted
    private var videoContainer: YouTubeViewContainer? = null

    private var youTubePlayerView: YouTubePlayerView? = null
    /**
     * Kept separately so the setting can be applied again when prepareYouTubeView creates a new
     * video container after an unload.
     */
    private var enableTouchEvents: Boolean = true

    /**
     * Null until onReady and again after unload; withPlayer suspends on this flow until it holds a
     * player.
     */
    internal val youTubePlayer = MutableStateFlow<YouTubePlayer?>(null)
    override val state: MutableStateFlow<YouTubeVideoController.State> =
        MutableStateFlow(YouTubeVideoController.State.UNSTARTED)
    override val videoId: MutableStateFlow<YouTubeVideoId?> = MutableStateFlow(null)
    /**
     * Last position and play flag reported by the player itself, as opposed to the one callers
     * asked for.
     */
    private var _playbackState = YouTubePlaybackState()
        set(value) {
            field = value
            // The requested state is reached once the player time is close to it
            if (expectedPlaybackState?.hasSimilarTime(value.time) == true) {
                expectedPlaybackState = null
            }
        }
    /**
     * Non-null while a requested change has not yet shown up in reported times; the playbackState
     * getter and isUpdatingPlaybackState both read it.
     */
    private var expectedPlaybackState: YouTubePlaybackState? = null

    init {
        // When the activity whose window holds the container is destroyed, the container is
        // detached. A view with a parent cannot be added to another ViewGroup, so a later
        // transferTo can then reattach it.
        activityProvider.watchActivity {
            it?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY &&
                        container.rootView === (source as? Activity)?.window?.decorView
                    ) {
                        (container.parent as? ViewGroup)?.removeView(container)
                    }
                }
            })
        }
    }

    /**
     * This is the global listener for all YouTube players. Once YouTubePlayer is ready, we set that instance
     * as the player.
     */
    private val globalListener = object :
        YouTubePlayerListener {
        override fun onApiChange(youTubePlayer: YouTubePlayer) {
            logger.d { "onApiChange" }
        }

        override fun onError(
            youTubePlayer: YouTubePlayer,
            error: PlayerError,
        ) {
            logger.d { "onError $error" }
        }

        override fun onPlaybackQualityChange(
            youTubePlayer: YouTubePlayer,
            playbackQuality: PlaybackQuality,
        ) {
            logger.d { "onPlaybackQualityChange $playbackQuality" }
        }

        override fun onPlaybackRateChange(
            youTubePlayer: YouTubePlayer,
            playbackRate: PlaybackRate,
        ) {
            logger.d { "onPlaybackRateChange $playbackRate" }
        }

        override fun onReady(youTubePlayer: YouTubePlayer) {
            logger.d { "onReady" }
            // Yes, nasty.
            // Since we only intercept touch events on the container of YouTubePlayerView,
            // we want external links to open a custom tab, not the system browser
            (youTubePlayer as WebView).webViewClient = webViewClient
            // Publishing the player resumes every coroutine suspended in withPlayer.
            this@YouTubeVideoControllerImpl.youTubePlayer.value = youTubePlayer
        }

        override fun onStateChange(
            youTubePlayer: YouTubePlayer,
            state: PlayerState,
        ) {
            logger.d { "onStateChange $state" }
            // Maps the library states one to one. PLAYING and PAUSED also update isPlaying, so the
            // playbackState setter compares requests against what the player really does.
            this@YouTubeVideoControllerImpl.state.value = when (state) {
                PlayerState.UNKNOWN -> YouTubeVideoController.State.UNKNOWN
                PlayerState.UNSTARTED -> YouTubeVideoController.State.UNSTARTED
                PlayerState.ENDED -> YouTubeVideoController.State.ENDED
                PlayerState.PLAYING -> {
                    _playbackState = _playbackState.copy(isPlaying = true)
                    YouTubeVideoController.State.PLAYING
                }

                PlayerState.PAUSED -> {
                    _playbackState = _playbackState.copy(isPlaying = false)
                    YouTubeVideoController.State.PAUSED
                }

                PlayerState.BUFFERING -> YouTubeVideoController.State.BUFFERING
                PlayerState.VIDEO_CUED -> YouTubeVideoController.State.VIDEO_CUED
            }
        }

        override fun onVideoDuration(
            youTubePlayer: YouTubePlayer,
            duration: Float,
        ) {
            logger.d { "onVideoDuration $duration" }
        }

        override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
            logger.d { "onVideoId $videoId" }
            this@YouTubeVideoControllerImpl.videoId.value = YouTubeVideoId(videoId)
        }

        override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}

        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
            // Example: the stored time is 10, a tick reports 14.5, and nothing is pending. The
            // diff is 4.5, which is above 3, so the state becomes CUSTOM_MANUALLY_SEEKED.
            val diff = abs(second - _playbackState.time)
            val wasUpdating = expectedPlaybackState != null
            // The time is stored before the check so the setter can clear a pending expected state;
            // a jump reached while a request was pending is not reported as a seek.
            _playbackState = _playbackState.copy(time = second)
            if (diff > 3 && !wasUpdating) {
                // ^ the higher this number, the less likely we are to report that the video was manually seeked
                this@YouTubeVideoControllerImpl.state.value =
                    YouTubeVideoController.State.CUSTOM_MANUALLY_SEEKED
            }
        }
    }

    private fun prepareYouTubeView() {
        // Idempotent while a view exists. Only the first call after construction or after unload
        // builds the view and starts a new initialization.
        if (youTubePlayerView != null) {
            return
        }
        youTubePlayerView = YouTubePlayerView(context).also { youTubeView ->
            videoContainer = YouTubeViewContainer(context).also { contentView ->
                contentView.setOnClickListener {
                    customUIContainer.onPlayerClicked()
                }
                // Index 0 places the video beneath the overlay already in container.
                container.addView(contentView, 0, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                // The player is initialized manually below with our own options
                youTubeView.enableAutomaticInitialization = false
                contentView.addView(youTubeView)
            }

            // Initializes the player with our chosen player options
            youTubeView.initialize(
                globalListener,
                IFramePlayerOptions.Builder()
                    .controls(0)
                    .origin("https://videoapp.example")
                    .build()
                    .also { logger.d { it.toString() } },
            )

            // The overlay receives the same player events as globalListener.
            youTubeView.addYouTubePlayerListener(customUIContainer)

            // Applies the remembered touch setting to the newly created container.
            updateTouchEventsEnabled()
        }
    }

    override fun loadAndPlay(videoId: YouTubeVideoId) {
        logger.d { "loadAndPlay $videoId" }
        // Local state is reset before loading, so ticks from the new video are not compared with
        // the old video's time and reported as a seek.
        _playbackState = YouTubePlaybackState()
        expectedPlaybackState = null
        customUIContainer.scrubber.value = 0f
        withPlayer {
            // Starts the new video at 0 seconds, matching the scrubber reset above.
            it.loadVideo(videoId.rawValue, 0f)
        }
    }

    override var playbackState: YouTubePlaybackState
        set(value) {
            logger.d { "setPlaybackState $value" }
            // A request similar to the current reported state is ignored and leaves no pending
            // expectation.
            if (this._playbackState.isSimilar(value)) {
                return
            }

            // Set before the player is ready, so the getter returns the target at once even while
            // withPlayer is still waiting.
            expectedPlaybackState = value

            // The comparisons run inside the coroutine, against _playbackState as it stands once
            // the player is available. Only the parts that differ are sent: play or pause when the
            // flag differs, seekTo when the time differs.
            withPlayer { youTubePlayer ->
                if (value.isPlaying != this._playbackState.isPlaying) {
                    when {
                        value.isPlaying -> youTubePlayer.play()
                        !value.isPlaying -> youTubePlayer.pause()
                    }
                }

                if (!value.hasSimilarTime(this._playbackState.time)) {
                    youTubePlayer.seekTo(value.time)
                }
            }
        }
        get() = expectedPlaybackState ?: _playbackState

    /**
     * Clearing youTubePlayer after release makes later withPlayer calls wait for the next player
     * rather than use the released one.
     */
    override fun unload() {
        logger.d { "unload" }
        youTubePlayerView?.release()
        youTubePlayerView = null
        youTubePlayer.value = null
        videoId.value = null
        state.value = YouTubeVideoController.State.UNSTARTED
        _playbackState = YouTubePlaybackState()
        expectedPlaybackState = null
        (videoContainer?.parent as? ViewGroup)?.removeView(videoContainer)
        videoContainer = null
    }

    private fun setEnableTouchEvents(value: Boolean) {
        enableTouchEvents = value
        updateTouchEventsEnabled()
    }

    private fun withPlayer(callback: (YouTubePlayer) -> Unit) {
        // Creates the view if needed, then suspends in coroutineScope until a non-null player
        // appears. The callback runs once, with the first available player.
        prepareYouTubeView()
        coroutineScope.launch {
            youTubePlayer.filterNotNull().first().let(callback)
        }
    }

    override val isUpdatingPlaybackState: Boolean
        get() {
            return expectedPlaybackState != null
        }

    private fun updateTouchEventsEnabled() {
        // The flag is inverted: when touches are disabled, the container intercepts them, so they
        // never reach the WebView. The overlay is told the same setting.
        videoContainer?.interceptTouchEvents = !enableTouchEvents
        customUIContainer.setAllowTouchEvents(enableTouchEvents)
    }

    override fun setAllowTouchEvents(allowTouchEvents: Boolean) = setEnableTouchEvents(allowTouchEvents)

    override fun transferTo(newParent: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
        // Returns early when the container is already in the target. Otherwise it makes the
        // container visible again, since removeFrom hides it, and detaches it before adding it to
        // newParent.
        if (container.parent == newParent) return
        container.visibility = View.VISIBLE
        (container.parent as? ViewGroup)?.removeView(container)
        newParent.addView(container, layoutParams)
    }

    override fun removeFrom(parent: ViewGroup) {
        // Does nothing unless the container is currently a child of parent.
        if (container.parent != parent) return
        parent.removeView(container)
        // Without an activity, the container is left detached.
        val activity = try {
            activityProvider.requireActivity()
        } catch (_: IllegalStateException) {
            return
        }
        // Parks the container hidden and zero-sized in the activity's content, instead of leaving
        // it without a parent.
        container.visibility = View.GONE
        activity.addContentView(container, ViewGroup.LayoutParams(0, 0))
    }

    private val webViewClient: WebViewClient
        get() {
            // A new client is created on each access of this getter.
            return object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    val uri = request.url
                    logger.d { "shouldOverrideUrlLoading $uri" }
                    // A watch link to a different video only publishes its v parameter to videoId
                    // and blocks the navigation; it does not load the video here.
                    if (uri.path == "/watch") {
                        // We pressed on a different video, change video
                        val newVideoId =
                            YouTubeVideoId(uri.getQueryParameter("v") ?: "")
                        if (newVideoId != videoId.value) {
                            videoId.value = newVideoId
                            return true
                        }
                    }

                    // Every other URL, including a watch link to the current video, opens in a
                    // custom tab. Returning true keeps the WebView itself from navigating.
                    CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(activityProvider.requireActivity(), uri)
                    return true
                }
            }
        }
}
