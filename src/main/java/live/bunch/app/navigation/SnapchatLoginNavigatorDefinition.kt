package live.bunch.app.navigation

import live.bunch.core.OsContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for [SnapchatLoginNavigator] */
internal object SnapchatLoginNavigatorDefinition : (Scope, ParametersHolder) -> SnapchatLoginNavigator {
    /**
     * Besides the OsContext context and an activity provider, a coroutine scope is injected, so its
     * lifetime is whatever scope Koin has bound.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SnapchatLoginNavigator =
        SnapchatLoginNavigator(
            context = scope.get<OsContext>().context,
            activityProvider = scope.get(),
            scope = scope.get(),
        )
}
