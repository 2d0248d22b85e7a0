/*
 * Koin definition that builds a ShareSheetProfilePictureNavigator from a platform context and an
 * activity provider, both taken from the scope.
 */
package live.bunch.app.navigation

import live.bunch.core.OsContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for [ShareSheetProfilePictureNavigator] */
internal object ShareSheetProfilePictureNavigatorDefinition :
    (Scope, ParametersHolder) -> ShareSheetProfilePictureNavigator {
    /**
     * The explicit type argument makes Koin resolve OsContext, and its context property is then
     * passed in, not the wrapper itself.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShareSheetProfilePictureNavigator =
        ShareSheetProfilePictureNavigator(
            context = scope.get<OsContext>().context,
            activityProvider = scope.get(),
        )
}
