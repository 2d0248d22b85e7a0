/*
 * Koin definition that builds an EmailComposerNavigator from the scope it is invoked with.
 */
package live.bunch.app.navigation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for [EmailComposerNavigator] */
internal object EmailComposerNavigatorDefinition : (Scope, ParametersHolder) -> EmailComposerNavigator {
    /**
     * Each call constructs a new navigator, with its activity provider resolved by type from the
     * given scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EmailComposerNavigator =
        EmailComposerNavigator(activityProvider = scope.get())
}
