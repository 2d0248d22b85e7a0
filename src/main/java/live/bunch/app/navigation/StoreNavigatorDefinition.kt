/*
 * Koin definition that builds a StoreNavigator, passing the whole OsContext and deferring the
 * repository lookup.
 */
package live.bunch.app.navigation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for [StoreNavigator] */
internal object StoreNavigatorDefinition : (Scope, ParametersHolder) -> StoreNavigator {
    /**
     * The repository is wrapped in lazy, so it is only resolved from this scope on first access to
     * its value.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StoreNavigator =
        StoreNavigator(
            activityProvider = scope.get(),
            osContext = scope.get(),
            thirdPartyAppsRepository = lazy { scope.get() },
        )
}
