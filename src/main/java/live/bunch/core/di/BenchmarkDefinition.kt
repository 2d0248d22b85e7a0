/*
 * Builds a Benchmark for Koin by resolving its battery, thermal and memory state providers, its
 * insights collector and a coroutine scope from the given Scope, then passing them to
 * BenchmarkImpl.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope

import live.bunch.platform.BatteryStateProvider
import live.bunch.platform.MemoryStateProvider
import live.bunch.platform.ThermalStateProvider
import live.bunch.repository.performance.Benchmark
import live.bunch.repository.performance.BenchmarkImpl
import live.bunch.repository.performance.BenchmarkInsightsCollector

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BenchmarkDefinition: Function2<Scope, ParametersHolder, Benchmark> {
    /**
     * The ParametersHolder is ignored, so the result depends only on what the scope can resolve; a
     * missing binding fails this call.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Benchmark =
        BenchmarkImpl(
            batteryStateProvider = scope.get<BatteryStateProvider>(),
            thermalStateProvider = scope.get<ThermalStateProvider>(),
            memoryStateProvider = scope.get<MemoryStateProvider>(),
            insightsCollector = scope.get<BenchmarkInsightsCollector>(),
            scope = scope.get<CoroutineScope>()
        )
}
