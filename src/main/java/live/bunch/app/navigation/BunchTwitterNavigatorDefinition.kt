/*
 * Koin definition that builds a BunchTwitterNavigator from the scope's ActivityProvider and
 * ignores any injection parameters passed to it.
 */
package live.bunch.app.navigation

import live.bunch.core.ActivityProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BunchTwitterNavigatorDefinition: Scope.(ParametersHolder) -> BunchTwitterNavigator =
    {
        BunchTwitterNavigator(
            activityProvider = this.get<ActivityProvider>(),
        )
    }
