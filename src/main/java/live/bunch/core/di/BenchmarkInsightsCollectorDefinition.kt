/*
 * Builds a BenchmarkInsightsCollector for Koin from the space repository, app active state,
 * battery state and coroutine scope resolved from the given Scope.
 */
package live.bunch.core.di

import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope

import live.bunch.core.AppActiveStateProvider
import live.bunch.platform.BatteryStateProvider
import live.bunch.repository.performance.BenchmarkInsightsCollector
import live.bunch.repository.space.SpaceRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BenchmarkInsightsCollectorDefinition: Function2<Scope, ParametersHolder, BenchmarkInsightsCollector> {
    /**
     * The time source is fixed to TimeSource.Monotonic rather than resolved, so durations measured
     * by the collector are not shifted by wall-clock changes.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BenchmarkInsightsCollector =
        BenchmarkInsightsCollector(
            spaceRepository = scope.get<SpaceRepository>(),
            appActiveStateProvider = scope.get<AppActiveStateProvider>(),
            batteryStateProvider = scope.get<BatteryStateProvider>(),
            timeSource = TimeSource.Monotonic,
            scope = scope.get<CoroutineScope>()
        )
}
