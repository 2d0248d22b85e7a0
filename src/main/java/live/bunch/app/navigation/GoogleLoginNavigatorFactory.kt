/*
 * Koin definition function that creates a GoogleLoginNavigator whenever Koin invokes it with a
 * scope.
 */
package live.bunch.app.navigation

import live.bunch.core.ActivityProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoogleLoginNavigatorFactory : Function2<Scope, ParametersHolder, GoogleLoginNavigator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GoogleLoginNavigator {
        // Lookup fails when no ActivityProvider can be resolved in the scope.
        return GoogleLoginNavigator(
            scope.get<ActivityProvider>()
        )
    }
}
