package live.bunch.app.navigation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for [InAppChromeNavigator] */
internal object InAppChromeNavigatorDefinition : (Scope, ParametersHolder) -> InAppChromeNavigator {
    /**
     * Uses a context provider and an injected coroutine scope; neither OsContext nor an activity
     * provider is required here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InAppChromeNavigator =
        InAppChromeNavigator(
            contextProvider = scope.get(),
            coroutineScope = scope.get(),
        )
}
