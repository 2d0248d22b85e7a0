/*
 * Koin definition that builds a ShareToFacebookNavigator from the scope it is invoked with.
 */
package live.bunch.app.navigation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for [ShareToFacebookNavigator] */
internal object ShareToFacebookNavigatorDefinition : (Scope, ParametersHolder) -> ShareToFacebookNavigator {
    /**
     * Each call constructs a new navigator, with its activity provider resolved by type from the
     * given scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShareToFacebookNavigator =
        ShareToFacebookNavigator(activityProvider = scope.get())
}
