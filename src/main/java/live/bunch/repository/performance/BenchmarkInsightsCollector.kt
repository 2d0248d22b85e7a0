/*
 * Tracks benchmark statistics while running. start launches one coroutine in the supplied scope
 * that combines the app-active, charging and current-space flows. Each combined emission updates
 * two time accumulators and three value-change accumulators. The insights getter reads those
 * accumulators into a BenchmarkInsights value at any moment, and stop cancels the collection.
 */
package live.bunch.repository.performance

import co.touchlab.kermit.Logger
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import live.bunch.core.AppActiveStateProvider
import live.bunch.model.PartyId
import live.bunch.model.asset.AssetId
import live.bunch.model.performance.BenchmarkInsights
import live.bunch.model.space.SpaceInstanceId
import live.bunch.platform.BatteryStateProvider
import live.bunch.repository.space.SpaceRepository

class BenchmarkInsightsCollector(
    private val spaceRepository: SpaceRepository,
    private val appActiveStateProvider: AppActiveStateProvider,
    private val batteryStateProvider: BatteryStateProvider,
    timeSource: TimeSource,
    private val scope: CoroutineScope,
) {
    /**
     * Convenience constructor that measures time with TimeSource.Monotonic.
     */
    constructor(
        spaceRepository: SpaceRepository,
        appActiveStateProvider: AppActiveStateProvider,
        batteryStateProvider: BatteryStateProvider,
        scope: CoroutineScope,
    ) : this(spaceRepository, appActiveStateProvider, batteryStateProvider, TimeSource.Monotonic, scope)

    // region TimeAccumulator

    internal val activeAccumulator = TimeAccumulator(timeSource)
    internal val chargingAccumulator = TimeAccumulator(timeSource)

    // endregion

    // region ValueChangeAccumulator

    internal val joinedSpacesAccumulator = ValueChangeAccumulator<SpaceInstanceId>()
    internal val joinedPartiesAccumulator = ValueChangeAccumulator<PartyId>()
    internal val joinedSpaceMapsAccumulator = ValueChangeAccumulator<AssetId>()

    // endregion

    // region lifecycle

    private var job: Job? = null

    /**
     * Calls stop first, so a repeated start leaves only the newest collection job referenced and
     * running.
     */
    fun start() {
        stop()
        job = scope.launch {
            try {
                // combine emits only after all three flows have produced a value, then re-emits
                // with the latest of each whenever any one of them changes.
                combine(
                    appActiveStateProvider.isAppActive(),
                    batteryStateProvider.isCharging(),
                    spaceRepository.currentSpace
                ) { appActive, isCharging, currentSpace -> Triple(appActive, isCharging, currentSpace) }
                    .collect { (appActive, isCharging, currentSpace) ->
                        activeAccumulator.accumulate = appActive
                        chargingAccumulator.accumulate = isCharging
                        // A null current space, or a space with no breakout party, passes null
                        // here, so the accumulators also receive the leaving state and not only
                        // joins.
                        joinedSpacesAccumulator.setCurrentValue(currentSpace?.spaceInstanceDetails?.id)
                        joinedPartiesAccumulator.setCurrentValue(currentSpace?.breakoutParty?.partyDetails?.id)
                        joinedSpaceMapsAccumulator.setCurrentValue(currentSpace?.spaceDetails?.mapId)
                    }
            } catch (e: Throwable) {
                logger.e(e) { e.toString() }
            }
        }
    }

    fun stop() {
        // Does nothing when no job exists. Cancelling stops the collect in start, so the
        // accumulators stop receiving updates.
        job?.cancel()
        job = null
    }

    // endregion

    val insights: BenchmarkInsights
        get() {
            // Builds a new snapshot from the accumulators' current values on each read, and
            // reading it neither stops nor resets collection.
            return BenchmarkInsights(
                activeTime = activeAccumulator.totalTime,
                chargingTime = chargingAccumulator.totalTime,
                joinedSpaceCount = joinedSpacesAccumulator.changesToNonNullValue,
                joinedPartiesCount = joinedPartiesAccumulator.changesToNonNullValue,
                joinedSpaceMaps = joinedSpaceMapsAccumulator.nonNullValues,
            )
        }

    private val logger = Logger.withTag("Benchmark Insights")
}
