/*
 * Koin definition that exposes NavigationLocationProviderImpl under the NavigationLocationProvider
 * interface, built with the ActivityProvider resolved from the calling scope, ignoring injection
 * parameters.
 */
package live.bunch.app.navigation

import live.bunch.core.ActivityProvider
import live.bunch.viewmodel.navigation.NavigationLocationProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NavigationLocationProviderDefinition: Scope.(ParametersHolder) -> NavigationLocationProvider =
    {
        NavigationLocationProviderImpl(
            activityProvider = this.get<ActivityProvider>(),
        )
    }
