/*
 * Puts a red progress slider along the bottom of the view and shows or hides it from YouTube
 * player events. Four state fields (player state, error, touch permission, dragging) call
 * updateVisibility whenever their value changes. That method picks between showing until further
 * notice, showing for four seconds and then hiding, or hiding. Progress events move the slider
 * unless the user is dragging it, and duration events set its maximum. Taps reach the overlay only
 * through onPlayerClicked, which the host must call.
 */
package live.bunch.youtube

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import live.bunch.palette.components.DragOnlySlider

class YouTubeCustomUIOverlay @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), YouTubePlayerListener {

  val scrubber = DragOnlySlider(context).apply {
    trackActiveTintList = ColorStateList.valueOf(Color.RED)
    trackInactiveTintList = ColorStateList.valueOf(Color.LTGRAY)
    thumbTintList = ColorStateList.valueOf(Color.RED)
    thumbRadius = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      10f,
      context.resources.displayMetrics,
    ).toInt()
    // Touch tracking drives the dragging flag, so the overlay stays visible during a drag and
    // restarts its four-second hide timer on release.
    addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
      override fun onStartTrackingTouch(slider: Slider) {
        dragging = true
      }

      override fun onStopTrackingTouch(slider: Slider) {
        dragging = false
      }
    })
    // Whole seconds as minutes:seconds with no hour field. For example, 125.7 becomes 02:05 and
    // 3725 becomes 62:05.
    setLabelFormatter(LabelFormatter { value ->
      val seconds = value.toInt()
      String.format("%02d:%02d", seconds / 60, seconds % 60)
    })
  }

  private val internalHandler = Handler(context.mainLooper)

  /**
   * Each of these four setters calls updateVisibility only when the value really changes, so
   * repeated events do not restart the hide timer.
   */
  private var playerState = PlayerConstants.PlayerState.UNKNOWN
    set(value) {
      if (field != value) {
        field = value
        updateVisibility()
      }
    }

  private var playerError: PlayerConstants.PlayerError? = null
    set(value) {
      if (field != value) {
        field = value
        updateVisibility()
      }
    }

  private var touchAllowed = false
    set(value) {
      if (field != value) {
        field = value
        updateVisibility()
      }
    }

  private var dragging = false
    set(value) {
      if (field != value) {
        field = value
        updateVisibility()
      }
    }

  /**
   * The hide callback currently posted on internalHandler, if any, so that a later show or hide
   * can cancel it.
   */
  private var hideRunnable: Runnable? = null

  init {
    addView(scrubber, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
      gravity = Gravity.BOTTOM
      // The negative margin moves the slider 12dp below the overlay's bottom edge.
      bottomMargin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        -12f,
        context.resources.displayMetrics,
      ).toInt()
      marginStart = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8f,
        context.resources.displayMetrics,
      ).toInt()
      marginEnd = marginStart
    })

    updateVisibility()
  }

  /**
   * A null duration keeps the overlay visible until hide runs. Otherwise a hide is scheduled after
   * the duration. Any earlier timer is removed first so it cannot hide the view too soon.
   */
  private fun show(duration: Duration?) {
    hideRunnable?.let(internalHandler::removeCallbacks)
    visibility = VISIBLE
    if (duration != null) {
      hideRunnable = Runnable(::hide).also {
        internalHandler.postDelayed(it, duration.inWholeMilliseconds)
      }
    }
  }

  private fun hide() {
    hideRunnable?.let(internalHandler::removeCallbacks)
    visibility = GONE
  }

  /**
   * Does nothing when touch is not allowed or an error is set. Paused stays visible. Every other
   * state, buffering included, shows for four seconds, even where updateVisibility would hide.
   */
  fun onPlayerClicked() {
    if (!touchAllowed || playerError != null) {
      return
    }
    if (playerState == PlayerConstants.PlayerState.PAUSED) {
      show(null)
    } else {
      show(4.seconds)
    }
  }

  fun setAllowTouchEvents(allowTouchEvents: Boolean) {
    touchAllowed = allowTouchEvents
  }

  private fun updateVisibility() {
    if (!touchAllowed || playerError != null) {
      hide()
    } else {
      // States not listed fall to the empty branch and leave visibility unchanged.
      when (playerState) {
        PlayerConstants.PlayerState.PLAYING -> {
          if (!dragging) {
            show(4.seconds)
          } else {
            show(null)
          }
        }

        PlayerConstants.PlayerState.PAUSED ->
          show(null)

        PlayerConstants.PlayerState.UNKNOWN,
        PlayerConstants.PlayerState.UNSTARTED,
        PlayerConstants.PlayerState.ENDED,
        PlayerConstants.PlayerState.BUFFERING,
        PlayerConstants.PlayerState.VIDEO_CUED ->
          hide()

        else -> {}
      }
    }
  }

  override fun onApiChange(youTubePlayer: YouTubePlayer) {
  }

  override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
    if (!dragging) {
      // Capped at valueTo because the reported second can pass the reported duration, and the
      // slider needs its value within range.
      scrubber.value = second.coerceAtMost(scrubber.valueTo)
    }
  }

  override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
    playerError = error
  }

  override fun onPlaybackQualityChange(
    youTubePlayer: YouTubePlayer,
    playbackQuality: PlayerConstants.PlaybackQuality,
  ) {
  }

  override fun onPlaybackRateChange(
    youTubePlayer: YouTubePlayer,
    playbackRate: PlayerConstants.PlaybackRate,
  ) {
  }

  override fun onReady(youTubePlayer: YouTubePlayer) {
  }

  override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
    playerState = state
  }

  override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
    // The value is lowered before the bound changes, so it is never above the new valueTo.
    scrubber.value = scrubber.value.coerceAtMost(duration)
    scrubber.valueTo = duration
  }

  override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
    // A new video clears the error, so the overlay can appear again.
    playerError = null
  }

  override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
  }
}
