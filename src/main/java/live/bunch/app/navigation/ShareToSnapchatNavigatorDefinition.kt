package live.bunch.app.navigation

import live.bunch.core.OsContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for [ShareToSnapchatNavigator] */
internal object ShareToSnapchatNavigatorDefinition : (Scope, ParametersHolder) -> ShareToSnapchatNavigator {
    /**
     * Takes an activity provider, alongside the context unwrapped
     * from OsContext; both resolve at first request.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShareToSnapchatNavigator =
        ShareToSnapchatNavigator(
            context = scope.get<OsContext>().context,
            activityProvider = scope.get(),
        )
}
