/*
 * Koin definition function that builds an AppSettingsNavigator from the scope it is resolved in.
 */
package live.bunch.app.navigation

import live.bunch.core.ActivityProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppSettingsNavigatorFactory : Function2<Scope, ParametersHolder, AppSettingsNavigator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppSettingsNavigator {
        // Resolving fails if the scope has no ActivityProvider definition.
        return AppSettingsNavigator(
            scope.get<ActivityProvider>()
        )
    }
}
