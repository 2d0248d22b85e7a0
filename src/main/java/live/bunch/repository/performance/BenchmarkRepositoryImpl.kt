/*
 * Runs a performance benchmark in the background and reports each breakpoint it reaches.
 * startNewBenchmark launches a coroutine on the injected scope, builds an id from the device
 * description and a fresh UUID, then starts a newly made Benchmark with the fixed breakpoint
 * times. Each breakpoint handed back is tracked as one metrics event and also sent as an in-app
 * notification carrying the id and scheduled time.
 */
package live.bunch.repository.performance

import amplitude.ampli.PerformanceBenchmarkBreakpointReached
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.bunch.metrics.MetricsTracker
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.UUID
import live.bunch.model.performance.BenchmarkId
import live.bunch.network.DeviceProvider
import live.bunch.network.requireSuccess
import live.bunch.repository.in_app_notification.InAppNotificationHandler

class BenchmarkRepositoryImpl(
    private val deviceProvider: DeviceProvider,
    private val metricsTracker: MetricsTracker,
    private val inAppNotificationHandler: InAppNotificationHandler,
    private val scope: CoroutineScope,
    private val benchmarkFactory: () -> Benchmark,
) : BenchmarkRepository {

    companion object {
        @OptIn(ExperimentalTime::class)
        private val BREAKPOINT_TIMES = setOf(
            0.seconds,
            30.seconds,
            1.minutes,
            2.minutes,
            5.minutes,
            15.minutes,
            30.minutes,
            1.hours,
            2.hours,
            3.hours,
            4.hours,
        )
    }

    @OptIn(ExperimentalTime::class)
    private fun fireBreakpointMetrics(id: BenchmarkId, breakpoint: Benchmark.Breakpoint) {
        // Durations are cut to whole milliseconds, then to Int, which holds the four-hour maximum
        // (14,400,000 ms). The !! throws if no starting charge was read, while unknown memory and
        // temperature stay null. Background time is actual minus active time, so a 5-minute
        // breakpoint with 2 minutes active reports 180000 ms.
        metricsTracker.track(
            PerformanceBenchmarkBreakpointReached(
                benchmarkIdentifier = id.rawValue,
                breakpointActualTimeMilliseconds = breakpoint.actualTime.inWholeMilliseconds.toInt(),
                breakpointExpectedTimeMilliseconds = breakpoint.scheduledTime.inWholeMilliseconds.toInt(),
                startingBatteryLevel = breakpoint.initialBattery.charge!!.charge.toDouble(),
                startingBatteryTemperatureCelsius = breakpoint.initialBattery.temperature?.celsius,
                totalBatteryChargingTimeMilliseconds = breakpoint.insights.chargingTime.inWholeMilliseconds.toInt(),

                startingMemoryUsedByAppMegabytes = breakpoint.initialMemory.memoryUsedByApp?.megabytes?.toInt(),
                startingTotalUsedMemoryMegabytes = breakpoint.initialMemory.totalUsedMemory?.megabytes?.toInt(),
                memoryUsedByAppMegabytes = breakpoint.finalMemory.memoryUsedByApp?.megabytes?.toInt(),
                totalUsedMemoryMegabytes = breakpoint.finalMemory.totalUsedMemory?.megabytes?.toInt(),

                // breakpoint properties
                numPartiesJoined = breakpoint.insights.joinedPartiesCount,
                numSpacesJoined = breakpoint.insights.joinedSpaceCount,
                spaceMapsJoined = breakpoint.insights.joinedSpaceMaps.map { it.rawValue }.toTypedArray(),
                totalBackgroundTimeMilliseconds = (breakpoint.actualTime - breakpoint.insights.activeTime)
                    .inWholeMilliseconds
                    .toInt(),
                totalForegroundTimeMilliseconds = breakpoint.insights.activeTime.inWholeMilliseconds.toInt(),
            ),
        )
    }

    @OptIn(ExperimentalTime::class)
    override fun startNewBenchmark() {
        // Returns at once, and anything the coroutine throws goes to the scope rather than the
        // caller.
        scope.launch {
            val benchmarkId = generateBenchmarkId()
            // A fresh Benchmark comes from the factory on every call, and all its breakpoints
            // share this one id.
            benchmarkFactory().start(breakpointTimes = BREAKPOINT_TIMES) { breakpoint ->
                fireBreakpointMetrics(benchmarkId, breakpoint)
                inAppNotificationHandler.send(
                    InAppNotificationEvent.PerformanceBenchmarkBreakpointReached(
                        benchmarkId = benchmarkId,
                        breakpointTime = breakpoint.scheduledTime,
                    ),
                )
            }
        }
    }

    /**
     * Suspends on the device lookup, which must pass requireSuccess before its description is
     * used.
     */
    private suspend fun generateBenchmarkId(): BenchmarkId {
        val device = deviceProvider.getDevice().requireSuccess().result
        return BenchmarkId("${device.description}-${UUID().stringValue}")
    }
}
