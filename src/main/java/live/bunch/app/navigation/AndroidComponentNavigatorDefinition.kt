/*
 * Builds an AndroidComponentNavigator for Koin by resolving its activity provider, navigation
 * performance tracker and feature flags from the scope that invokes this definition.
 */
package live.bunch.app.navigation

import live.bunch.core.ActivityProvider
import live.bunch.core.FeatureFlags
import live.bunch.metrics.NavigationPerformanceTracker

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored, and each get throws if its type has no binding in the scope.
 */
internal val AndroidComponentNavigatorDefinition: Scope.(ParametersHolder) -> AndroidComponentNavigator =
    {
        AndroidComponentNavigator(
            activityProvider = this.get<ActivityProvider>(),
            navigationPerformanceTracker = this.get<NavigationPerformanceTracker>(),
            featureFlags = this.get<FeatureFlags>(),
        )
    }
