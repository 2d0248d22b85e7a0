/*
 * Koin definition function that builds a GameNavigator, taking its ActivityProvider from the
 * requesting scope.
 */
package live.bunch.app.navigation

import live.bunch.core.ActivityProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GameNavigatorFactory : Function2<Scope, ParametersHolder, GameNavigator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GameNavigator {
        // A new navigator is constructed on every invocation.
        return GameNavigator(
            scope.get<ActivityProvider>()
        )
    }
}
