/*
 * Builds a BenchmarkRepository for Koin from the device provider, metrics tracker, in-app
 * notification handler and coroutine scope resolved from the given Scope.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope

import live.bunch.metrics.MetricsTracker
import live.bunch.network.DeviceProvider
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.performance.Benchmark
import live.bunch.repository.performance.BenchmarkRepository
import live.bunch.repository.performance.BenchmarkRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BenchmarkRepositoryDefinition: Function2<Scope, ParametersHolder, BenchmarkRepository> {
    /**
     * The benchmarkFactory lambda captures the scope and resolves Benchmark only when called, so
     * each call asks Koin again; whether it yields a new Benchmark depends on how Benchmark is
     * registered.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BenchmarkRepository =
        BenchmarkRepositoryImpl(
            deviceProvider = scope.get<DeviceProvider>(),
            metricsTracker = scope.get<MetricsTracker>(),
            inAppNotificationHandler = scope.get<InAppNotificationHandler>(),
            scope = scope.get<CoroutineScope>(),
            benchmarkFactory = { scope.get<Benchmark>() }
        )
}
