/*
 * Koin definition that builds a BunchTikTokNavigator from the scope's ActivityProvider and ignores
 * any injection parameters passed to it.
 */
package live.bunch.app.navigation

import live.bunch.core.ActivityProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BunchTikTokNavigatorDefinition: Scope.(ParametersHolder) -> BunchTikTokNavigator =
    {
        BunchTikTokNavigator(
            activityProvider = this.get<ActivityProvider>(),
        )
    }
