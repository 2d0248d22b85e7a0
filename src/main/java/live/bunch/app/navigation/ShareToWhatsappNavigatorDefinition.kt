/*
 * Koin definition that builds a ShareToWhatsappNavigator from a platform context and an activity
 * provider taken from the scope.
 */
package live.bunch.app.navigation

import live.bunch.core.OsContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for [ShareToWhatsappNavigator] */
internal object ShareToWhatsappNavigatorDefinition : (Scope, ParametersHolder) -> ShareToWhatsappNavigator {
    /**
     * OsContext is resolved explicitly and unwrapped to its context, while the activity provider
     * is inferred from the constructor parameter type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShareToWhatsappNavigator =
        ShareToWhatsappNavigator(
            context = scope.get<OsContext>().context,
            activityProvider = scope.get(),
        )
}
