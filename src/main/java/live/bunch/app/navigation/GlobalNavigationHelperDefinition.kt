/*
 * Koin definition that exposes GlobalNavigationHelperImpl under the GlobalNavigationHelper
 * interface, built with the ActivityProvider resolved from the calling scope.
 */
package live.bunch.app.navigation

import live.bunch.core.ActivityProvider
import live.bunch.viewmodel.navigation.GlobalNavigationHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GlobalNavigationHelperDefinition: Scope.(ParametersHolder) -> GlobalNavigationHelper =
    {
        GlobalNavigationHelperImpl(
            activityProvider = this.get<ActivityProvider>(),
        )
    }
