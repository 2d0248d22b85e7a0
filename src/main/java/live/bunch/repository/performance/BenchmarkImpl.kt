/*
 * Runs the benchmark by taking battery and memory readings once, starting the insights collector,
 * and launching one coroutine per breakpoint in the given scope. Each coroutine waits for its
 * offset and then reports a snapshot. A final coroutine waits for the latest-scheduled breakpoint
 * and then stops the collector. start returns right after launching, and all reporting happens
 * asynchronously.
 */
package live.bunch.repository.performance

import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.bunch.platform.BatteryStateProvider
import live.bunch.platform.MemoryStateProvider
import live.bunch.platform.ThermalStateProvider
import kotlin.time.Duration

class BenchmarkImpl(
    private val batteryStateProvider: BatteryStateProvider,
    private val thermalStateProvider: ThermalStateProvider,
    private val memoryStateProvider: MemoryStateProvider,
    private val insightsCollector: BenchmarkInsightsCollector,
    private val timeSource: TimeSource,
    private val scope: CoroutineScope,
) : Benchmark {

    /**
     * Fills in the monotonic clock, while the primary constructor accepts any TimeSource.
     */
    constructor(
        batteryStateProvider: BatteryStateProvider,
        thermalStateProvider: ThermalStateProvider,
        memoryStateProvider: MemoryStateProvider,
        insightsCollector: BenchmarkInsightsCollector,
        scope: CoroutineScope,
    ) : this(
        batteryStateProvider = batteryStateProvider,
        thermalStateProvider = thermalStateProvider,
        memoryStateProvider = memoryStateProvider,
        insightsCollector = insightsCollector,
        timeSource = TimeSource.Monotonic,
        scope = scope,
    )

    private fun batteryMetrics() = Benchmark.BatteryMetrics(
        charge = batteryStateProvider.getCurrentBatteryCharge(),
        temperature = thermalStateProvider.getCurrentBatteryTemperature(),
    )

    private fun memoryMetrics() = Benchmark.MemoryMetrics(
        totalUsedMemory = memoryStateProvider.getTotalUsedMemory(),
        memoryUsedByApp = memoryStateProvider.getMemoryUsedByApp(),
    )

    override fun start(
        breakpointTimes: Set<Duration>,
        onBreakpoint: suspend (Benchmark.Breakpoint) -> Unit,
    ) {
        // The initial readings are taken once and shared by every breakpoint, so each snapshot
        // pairs the start state with its own moment.
        val initialBattery = batteryMetrics()
        val initialMemory = memoryMetrics()

        val mark = timeSource.markNow()

        insightsCollector.start()

        // Each delay counts from its own coroutine's start rather than from the previous
        // breakpoint, so sorting only orders the job list. For example, times {3s, 1s} give jobs
        // [1s, 3s].
        val breakpointJobs =
            breakpointTimes
                .sorted()
                .map { breakpointTime ->
                    scope.launch {
                        delay(breakpointTime)

                        // actualTime and insights are read only after the delay, when this
                        // breakpoint fires.
                        val breakpoint =
                            Benchmark.Breakpoint(
                                scheduledTime = breakpointTime,
                                actualTime = mark.elapsedNow(),
                                insights = insightsCollector.insights,
                                initialBattery = initialBattery,
                                finalBattery = batteryMetrics(),
                                initialMemory = initialMemory,
                                finalMemory = memoryMetrics(),
                            )

                        onBreakpoint(breakpoint)
                    }
                }

        // Breakpoints are sorted, so the last job marks the end of the benchmark.
        scope.launch {
            // join returns once the latest-scheduled breakpoint has been reported, including its
            // onBreakpoint call.
            breakpointJobs.last().join()

            // Stopping here means the final snapshot reads insights before the collector stops.
            insightsCollector.stop()
        }
    }
}
