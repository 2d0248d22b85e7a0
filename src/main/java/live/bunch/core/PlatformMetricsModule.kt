/*
 * Builds a Koin module that creates one metrics tracker and exposes that instance in two ways:
 * wrapped as MetricsTracker, and raw as AbTestingBridge. A performance trace tracker is registered
 * on its own.
 */
package live.bunch.core

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import live.bunch.metrics.AbTestingBridge
import live.bunch.metrics.AbTestingConfig
import live.bunch.metrics.FirebasePerformanceTraceTracker
import live.bunch.metrics.FirebasePerformanceTraceTrackerImpl
import live.bunch.metrics.MetricsConfig
import live.bunch.metrics.MetricsTracker
import live.bunch.metrics.MetricsTrackerImpl
import live.bunch.metrics.logging
import live.bunch.metrics.postProcessing
import org.koin.core.module.Module
import org.koin.dsl.module

class PlatformMetricsModule {
    fun module(): Module = module {
        // This is registered by its concrete type so both bindings below resolve the same lazily
        // created instance. Application, MetricsConfig, AbTestingConfig and CoroutineScope must be
        // resolvable when it is first requested.
        single {
            MetricsTrackerImpl(
                get<Application>(),
                get<MetricsConfig>(),
                get<AbTestingConfig>(),
                get<CoroutineScope>()
            )
        }
        // The raw tracker is wrapped with logging first, then post-processing.
        single<MetricsTracker> { get<MetricsTrackerImpl>().logging().postProcessing() }
        // This is the unwrapped instance, so calls through AbTestingBridge skip the logging and
        // post-processing layers.
        single<AbTestingBridge> { get<MetricsTrackerImpl>() }
        single<FirebasePerformanceTraceTracker> { FirebasePerformanceTraceTrackerImpl() }
    }
}
