/*
 * Reports metric events when the category of the current space's selected activity changes between
 * game, YouTube and photobooth. Once the app first becomes active, two coroutines start. One
 * passes each space update with its predecessor to onSpaceUpdated. The other switches per-video
 * watch-time counting on and off according to player state. onSpaceUpdated ends the old activity
 * before starting the new one, so the ended event reads the games, watch times and start mark
 * gathered so far before reset clears them for the next activity.
 */
package live.bunch.repository.metrics

import amplitude.ampli.PartiesActivityEnded
import amplitude.ampli.PartiesActivityStarted

import co.touchlab.kermit.Logger

import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import live.bunch.metrics.MetricsTracker
import live.bunch.model.GameKey
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.space.Space
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.performance.TimeAccumulator
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.utils.LazyMap
import live.bunch.coroutines.withPreviousValue
import live.bunch.youtube.YouTubeVideoController

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ActivityStateTracker(
    private val timeSource: TimeSource = TimeSource.Monotonic,
) : AppActiveDependency, KoinComponent {
    private val logger = Logger.withTag("ActivityStateTracker")
    private val spaceRepository: SpaceRepository by inject()

    private val metricsTracker: MetricsTracker by inject()

    private val youTubeVideoController: YouTubeVideoController by inject()

    private val coroutineScope: CoroutineScope by inject()

    /**
     * Watch time per video id; each accumulator is built from timeSource, so a supplied time
     * source controls every measured duration.
     */
    val youTubeWatchTimes = LazyMap<YouTubeVideoId, TimeAccumulator> { TimeAccumulator(timeSource) }
    /**
     * Distinct game keys during the current activity; the set ignores duplicates, so choosing the
     * same game twice counts once.
     */
    private val playedGames = linkedSetOf<GameKey>()
    /**
     * Marked when an activity starts and nulled by reset; onActivityEnded requires it to be set.
     */
    private var activityStartTime: TimeMark? = null

    override fun onAppFirstBecameActive() {
        coroutineScope.launch {
            spaceRepository.currentSpace
                .withPreviousValue()
                .collect { tuple ->
                    onSpaceUpdated(
                        previousSpace = tuple.previous,
                        currentSpace = tuple.current,
                    )
                }
        }

        coroutineScope.launch {
            // combine emits when either the video id or the player state changes, so counting
            // follows both video switches and play/pause.
            youTubeVideoController.videoId.withPreviousValue().combine(youTubeVideoController.state) { videoIdWithPreviousValue, state ->
                videoIdWithPreviousValue to state
            }.collect { (videoIdWithPreviousValue, state) ->
                with(videoIdWithPreviousValue) {
                    // The replaced video stops gaining time even if the player is still playing.
                    previous?.apply {
                        youTubeWatchTimes[this].accumulate = false
                    }
                    // The current video gains time only while PLAYING, so pausing or buffering
                    // stops its total from growing.
                    current?.apply {
                        youTubeWatchTimes[this].accumulate =
                            state == YouTubeVideoController.State.PLAYING
                    }
                }
            }
        }
    }

    private fun onActivityEnded(space: Space?, newSpace: Space?) {
        logger.d { "onActivityEnded" }

        // Only called when the previous selection is non-null, so the assertion holds for calls
        // from onSpaceUpdated.
        val selectedActivity = space?.breakoutParty?.partyDetails?.selectedActivity!!
        val newSelectedActivity = newSpace?.breakoutParty?.partyDetails?.selectedActivity
        // Takes each video's total now, before reset at the end clears the map.
        val watchTimes = youTubeWatchTimes.keys.associateWithTo(mutableMapOf()) {
            youTubeWatchTimes[it].totalTime
        }

        val ended = PartiesActivityEnded(
            activityDurationMilliseconds = activityStartTime!!.elapsedNow().inWholeMilliseconds.toInt(),
            endedActivityType = when (selectedActivity) {
                is ActivityDetails.Game -> PartiesActivityEnded.EndedActivityType.EXTERNAL_GAME
                is ActivityDetails.YouTube -> PartiesActivityEnded.EndedActivityType.YOUTUBE
                is ActivityDetails.Photobooth -> PartiesActivityEnded.EndedActivityType.PHOTOBOOTH
            },
            currentActivityType = when (newSelectedActivity) {
                is ActivityDetails.Game -> PartiesActivityEnded.CurrentActivityType.EXTERNAL_GAME
                is ActivityDetails.YouTube -> PartiesActivityEnded.CurrentActivityType.YOUTUBE
                is ActivityDetails.Photobooth -> PartiesActivityEnded.CurrentActivityType.PHOTOBOOTH
                // Ending into no activity reports no current type.
                null -> null
            },
            numDistinctGamesPlayed = if (selectedActivity is ActivityDetails.Game) {
                // Counts games seen since this activity started, including the first one added by
                // onSpaceUpdated.
                playedGames.size
            } else {
                null
            },
            // Number of videos watched for longer than 15 seconds
            numDistinctYouTubeVideosSignificantlyWatched = if (selectedActivity is ActivityDetails.YouTube) {
                // Strictly greater: totals of 10s, 15s and 20s give 1.
                watchTimes.count { it.value > 15.seconds }
            } else {
                null
            },
            numDistinctYouTubeVideosWatched = if (selectedActivity is ActivityDetails.YouTube) {
                // Every video that got an accumulator counts, even one watched for zero seconds.
                watchTimes.size
            } else {
                null
            },
        )

        metricsTracker.track(ended)
        // Clears state so the next activity counts from zero.
        reset()
    }

    private fun onActivityStarted(space: Space) {
        logger.d { "onActivityStarted" }

        // Drops watch times gathered while no activity was running, so they do not count toward
        // this activity.
        reset()

        activityStartTime = timeSource.markNow()

        metricsTracker.track(
            PartiesActivityStarted(
                currentActivityType = when (space.breakoutParty?.partyDetails?.selectedActivity) {
                    is ActivityDetails.Game -> PartiesActivityStarted.CurrentActivityType.EXTERNAL_GAME
                    is ActivityDetails.YouTube -> PartiesActivityStarted.CurrentActivityType.YOUTUBE
                    is ActivityDetails.Photobooth -> PartiesActivityStarted.CurrentActivityType.PHOTOBOOTH
                    null -> null
                },
            )
        )
    }

    internal fun onSpaceUpdated(previousSpace: Space?, currentSpace: Space?) {
        val selectedActivity = previousSpace?.breakoutParty?.partyDetails?.selectedActivity
        val newSelectedActivity = currentSpace?.breakoutParty?.partyDetails?.selectedActivity

        // Compares class names, not values: Game to another Game keeps the same name, so no
        // end/start pair fires and only the new key is added below. Game to YouTube ends the game,
        // then starts YouTube; null to Game only starts.
        val previousSelectedActivityClass =
            selectedActivity?.let { it::class.qualifiedName }
        val newSelectedActivityClass =
            newSelectedActivity?.let { it::class.qualifiedName }
        if (previousSelectedActivityClass != newSelectedActivityClass) {
            if (selectedActivity != null) {
                onActivityEnded(previousSpace, currentSpace)
            }
            if (newSelectedActivity != null) {
                // newSelectedActivity came from currentSpace, so currentSpace is non-null here.
                onActivityStarted(currentSpace!!)
            }
        }

        // Runs after onActivityStarted, so the starting game survives that call's reset and is
        // counted.
        if (newSelectedActivity is ActivityDetails.Game) {
            playedGames.add(newSelectedActivity.gameSelection.gameKey)
        }
    }

    private fun reset() {
        youTubeWatchTimes.clear()
        playedGames.clear()
        activityStartTime = null
    }
}
