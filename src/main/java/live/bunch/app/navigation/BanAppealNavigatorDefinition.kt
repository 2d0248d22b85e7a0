/*
 * Koin definition that builds a BanAppealNavigator from the scope it is invoked with.
 */
package live.bunch.app.navigation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for [BanAppealNavigator] */
internal object BanAppealNavigatorDefinition : (Scope, ParametersHolder) -> BanAppealNavigator {
    /**
     * Each call constructs a fresh navigator, with the activity provider looked up by type in the
     * scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BanAppealNavigator =
        BanAppealNavigator(activityProvider = scope.get())
}
