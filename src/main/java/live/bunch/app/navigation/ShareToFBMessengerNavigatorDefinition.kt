/*
 * Koin definition that builds a ShareToFBMessengerNavigator from the scope it is invoked with.
 */
package live.bunch.app.navigation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for [ShareToFBMessengerNavigator] */
internal object ShareToFBMessengerNavigatorDefinition : (Scope, ParametersHolder) -> ShareToFBMessengerNavigator {
    /**
     * Each call constructs a new navigator, with the activity provider resolved by its constructor
     * parameter type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShareToFBMessengerNavigator =
        ShareToFBMessengerNavigator(activityProvider = scope.get())
}
