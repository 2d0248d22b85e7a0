package live.bunch.app.navigation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for [InAppChromeNavigator] */
internal object InAppChromeNavigatorDefinition : (Scope, ParametersHolder) -> InAppChromeNavigator {
    /**
     * Uses an activity provider and an injected coroutine scope; OsContext is not required here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InAppChromeNavigator =
        InAppChromeNavigator(
            activityProvider = scope.get(),
            scope = scope.get(),
        )
}
