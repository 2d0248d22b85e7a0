/*
 * Defines a timed benchmark that, at each requested time offset, reports battery and memory
 * readings from the start and from that moment, plus the collected insights.
 */
package live.bunch.repository.performance

import kotlin.time.Duration
import live.bunch.model.ByteCount
import live.bunch.model.performance.BatteryCharge
import live.bunch.model.performance.BenchmarkInsights
import live.bunch.model.performance.Temperature

interface Benchmark {
    /**
     * scheduledTime is the offset that was asked for, and actualTime is the elapsed time when the
     * snapshot was taken, so the two can differ.
     */
    data class Breakpoint(
        val scheduledTime: Duration,
        val actualTime: Duration,
        val insights: BenchmarkInsights,
        val initialBattery: BatteryMetrics,
        val finalBattery: BatteryMetrics,
        val initialMemory: MemoryMetrics,
        val finalMemory: MemoryMetrics,
    )

    data class BatteryMetrics(
        val charge: BatteryCharge?,
        val temperature: Temperature?,
    )

    data class MemoryMetrics(
        val totalUsedMemory: ByteCount?,
        val memoryUsedByApp: ByteCount?,
    )

    fun start(
        breakpointTimes: Set<Duration>,
        onBreakpoint: suspend (Breakpoint) -> Unit,
    )
}
