/*
 * Turns screen lifecycle, navigation, user action and async operation reports into analytics
 * events sent through the injected MetricsTracker, and logs a crash-context breadcrumb for each.
 * The last tapped control and the last screen metadata, set by screenOpened and
 * userPerformedAction, are shared state attached to later navigation and operation events.
 * Completed operations are counted per label in an app-session map and in a user-session map that
 * onIdentityChanged clears. Screen open and close are paired through a ScreenOpenMarker carrying
 * the open time.
 */
package live.bunch.metrics

import amplitude.ampli.GeneralButtonPressed
import amplitude.ampli.GeneralScreenEntered
import amplitude.ampli.GeneralScreenExited
import amplitude.ampli.GeneralScreenNavigatedTo
import amplitude.ampli.GeneralUserGestured
import amplitude.ampli.SystemActionProcessed
import amplitude.ampli.SystemActionStalling

import kotlin.time.DurationUnit
import kotlin.time.TimeSource

import live.bunch.model.UUID

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The clock supplies the mark whose elapsed time becomes the screen duration; the other
 * collaborators are resolved lazily through Koin.
 */
class AutomatedTracker constructor(
    private val clock: TimeSource = TimeSource.Monotonic,
) : ScreenLifecycleTracker, ForwardNavigationTracker, UserActionTracker, AsyncOperationTracker,
    KoinComponent {

    private val screenFrameRateHelper: ScreenFrameRateHelper by inject()
    private val metricsTracker: MetricsTracker by inject()
    private val crashContextLogger: CrashContextLogger by inject()

    /**
     * Completed-operation counts per label; only the user-session map is cleared, by
     * onIdentityChanged.
     */
    private val actionNameCountWithinAppSessionMap = mutableMapOf<String, Int>()
    private val actionNameCountWithinUserSessionMap = mutableMapOf<String, Int>()

    /**
     * Both stay null until first set, and events then fall back to an empty screen name and
     * instance id -1.
     */
    private var mostRecentTappedButton: String? = null
    private var mostRecentScreenMetadata: ScreenMetadata? = null

    fun onIdentityChanged() {
        actionNameCountWithinUserSessionMap.clear()
    }

    /**
     * The previous screen comes from the latest screenOpened or userPerformedAction, and
     * screenClosed leaves it unchanged.
     */
    override fun navigatingTo(screenName: String) {
        crashContextLogger.log("navigatingTo $screenName");

        metricsTracker.track(
            GeneralScreenNavigatedTo(
                screenName = screenName,
                lastButtonPressed = mostRecentTappedButton,
                previousScreenName = mostRecentScreenMetadata?.screenName ?: "",
                screenInstanceId = mostRecentScreenMetadata?.instanceId ?: -1,
            )
        )
    }

    override fun screenOpened(metadata: ScreenMetadata): ScreenOpenMarker {
        crashContextLogger.log("screenOpened ${metadata.screenName}");

        mostRecentScreenMetadata = metadata
        metricsTracker.track(
            GeneralScreenEntered(
                screenName = metadata.screenName,
                screenInstanceId = metadata.instanceId,
            )
        )

        // The marker holds the open time and a fresh UUID; the frame rate helper receives it
        // before it is returned, and the caller must pass this same marker to screenClosed.
        return ScreenOpenMarker(clock.markNow(), UUID()).apply {
            screenFrameRateHelper.onScreenOpened(this)
        }
    }

    override fun screenClosed(
        metadata: ScreenMetadata,
        openMarker: ScreenOpenMarker
    ) {
        crashContextLogger.log("screenClosed ${metadata.screenName}");

        // Frame rate statistics are looked up by the marker returned from screenOpened.
        val frameRateStats = screenFrameRateHelper.onScreenClosed(openMarker)

        // Duration is the marker's elapsed time truncated to whole milliseconds, e.g. 1234.7 ms
        // open gives 1234.
        metricsTracker.track(
            GeneralScreenExited(
                screenName = metadata.screenName,
                screenInstanceId = metadata.instanceId,
                durationMilliseconds = openMarker.openTime.elapsedNow()
                    .toInt(DurationUnit.MILLISECONDS),
                averageFrameRate = frameRateStats.average.fps,
                sampledFrameRateAverage = frameRateStats.sampledAverage.fps,
                sampledFrameRateDurationMilliseconds = frameRateStats.sampledTotalDuration
                    .inWholeMilliseconds.toInt(),
                sampledFrameRateIntervalMilliseconds = frameRateStats.sampledInterval
                    .inWholeMilliseconds.toInt(),
                sampledFrameRateMax = frameRateStats.sampledMax.fps,
                sampledFrameRateMin = frameRateStats.sampledMin.fps,
                sampledFrameRateStandardDeviation = frameRateStats.sampledStandardDeviation,
            )
        )
    }

    override fun userPerformedAction(
        screenMetadata: ScreenMetadata,
        controlName: String,
        verb: UserActionVerb
    ) {
        crashContextLogger.log("userPerformedAction ${screenMetadata.screenName}.${controlName} (${verb})");

        mostRecentScreenMetadata = screenMetadata
        // TAPPED remembers the control and emits a button event, GESTURED emits a gesture event
        // with controlName as the gesture type, and any other verb only updates the screen
        // context.
        if (verb === UserActionVerb.TAPPED) {
            mostRecentTappedButton = controlName
            metricsTracker.track(
                GeneralButtonPressed(
                    buttonName = controlName,
                    screenName = screenMetadata.screenName,
                    screenInstanceId = screenMetadata.instanceId,
                )
            )
        }
        if (verb === UserActionVerb.GESTURED) {
            metricsTracker.track(
                GeneralUserGestured(
                    screenName = screenMetadata.screenName,
                    gestureType = controlName,
                )
            )
        }
    }

    /**
     * The millisecond count is narrowed with toInt, so values beyond the Int range wrap.
     */
    override fun operationStalling(label: String, executionTimeMilliseconds: Long) {
        crashContextLogger.log("operationStalling ${mostRecentScreenMetadata?.screenName}.${label} (${executionTimeMilliseconds}ms)");

        metricsTracker.track(
            SystemActionStalling(
                actionName = label,
                durationSinceActionStartedMilliseconds = executionTimeMilliseconds.toInt(),
            )
        )
    }

    override fun operationComplete(
        label: String,
        executionTimeMilliseconds: Long,
        error: Throwable?
    ) {
        crashContextLogger.log("operationComplete ${mostRecentScreenMetadata?.screenName}.${label} (error: ${error})");

        // Counts sent are those before this completion: the first completion of label sync reports
        // 0 in both fields, and the increments below make the next one report 1.
        metricsTracker.track(
            SystemActionProcessed(
                actionName = label,
                actionNameCountWithinAppSession = countForAction(
                    actionNameCountWithinAppSessionMap,
                    label
                ),
                actionNameCountWithinUserSession = countForAction(
                    actionNameCountWithinUserSessionMap,
                    label
                ),
                executionTimeMilliseconds = executionTimeMilliseconds.toInt(),
                lastButtonPressed = mostRecentTappedButton,
                screenInstanceId = mostRecentScreenMetadata?.instanceId ?: -1,
                screenName = mostRecentScreenMetadata?.screenName ?: "",
                succeeded = error === null,
                exceptionMessage = error?.let {
                    // The class's qualified name and the message are joined by " - ", skipping
                    // whichever is null, e.g. java.io.IOException - timeout; the field is null on
                    // success.
                    listOfNotNull(
                        error::class.qualifiedName,
                        error.message,
                    ).joinToString(" - ")
                }
            )
        )

        incrementActionCount(actionNameCountWithinAppSessionMap, label)
        incrementActionCount(actionNameCountWithinUserSessionMap, label)
    }

    /**
     * Absent labels count as 0.
     */
    private fun countForAction(map: MutableMap<String, Int>, actionName: String): Int {
        return map.get(actionName) ?: 0
    }

    private fun incrementActionCount(map: MutableMap<String, Int>, actionName: String) {
        map.put(actionName, countForAction(map, actionName) + 1)
    }
}
