/*
 * Registers Koin singletons for the Unity bridge stack. The communicator is built at startup, and
 * the bridge wraps it, gaining logging middleware when the config asks. The logger, auth-token
 * coordinator and initialization coordinator are built from these bindings when first resolved.
 */
package live.bunch.core

import live.bunch.bunchverse.unity.AndroidUnityCommunicator
import live.bunch.bunchverse.unity.BridgeLoggingMiddleware
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.UnityBridgeImpl
import live.bunch.bunchverse.unity.UnityCommunicator
import live.bunch.bunchverse.unity.UnityLogger
import live.bunch.bunchverse.unity.UnityLoggerImpl
import live.bunch.bunchverse.unity.navigation.UnityInitializationCoordinator
import live.bunch.bunchverse.unity.navigation.UnityInitializationCoordinatorImpl
import live.bunch.bunchverse.unity.navigation.UnityInitializationListener
import live.bunch.bunchverse.unity.withMiddleware
import live.bunch.metrics.CrashContextLogger
import live.bunch.metrics.MetricsTracker
import live.bunch.metrics.StartupPerformanceTracker
import live.bunch.model.UnityConfig
import live.bunch.unity.UnityBunchAuthTokenCoordinator
import live.bunch.unity.UnityBunchAuthTokenCoordinatorImpl
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

class PlatformBunchverseModule {
    fun module(): Module = module {
        // createdAtStart makes Koin build this singleton when the module loads rather than on
        // first get, so it exists before any bridge or logger asks for it.
        single<UnityCommunicator>(createdAtStart = true) {
            AndroidUnityCommunicator.setupInstance(get<StartupPerformanceTracker>())
        }
        single<UnityBridge> {
            val bridge: UnityBridge = UnityBridgeImpl(get<UnityCommunicator>())
            // The flag is read once, when the bridge singleton is first resolved, so changing it
            // later does not add or remove logging for an existing bridge.
            if (get<UnityConfig>().logBridgeCalls) {
                bridge.withMiddleware(BridgeLoggingMiddleware())
            } else {
                bridge
            }
        }
        single<UnityLogger> { UnityLoggerImpl(get<UnityBridge>(), get<CrashContextLogger>(), get<MetricsTracker>()) }
        single<UnityBunchAuthTokenCoordinator> {
            UnityBunchAuthTokenCoordinatorImpl()
        }
        // A single instance is bound under both interfaces, so whoever reports initialization and
        // whoever queries it share the same object and state.
        single { UnityInitializationCoordinatorImpl(get()) } binds
            arrayOf(UnityInitializationCoordinator::class, UnityInitializationListener::class)
    }
}
