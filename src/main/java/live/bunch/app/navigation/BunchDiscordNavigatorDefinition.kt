/*
 * Koin definition that builds a BunchDiscordNavigator from the scope's ActivityProvider and
 * ignores any injection parameters passed to it.
 */
package live.bunch.app.navigation

import live.bunch.core.ActivityProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BunchDiscordNavigatorDefinition: Scope.(ParametersHolder) -> BunchDiscordNavigator =
    {
        BunchDiscordNavigator(
            activityProvider = this.get<ActivityProvider>(),
        )
    }
