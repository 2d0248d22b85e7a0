/*
 * Supplies a ConfirmUnfriendViewModel.Navigator lazily: calling the function asks Koin for it,
 * using the component's scope when available and the root scope otherwise.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class ConfirmUnfriendNavigatorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ConfirmUnfriendViewModel.Navigator {
    override fun invoke(): ConfirmUnfriendViewModel.Navigator {
        // A null qualifier selects the unqualified definition, and the parameters lambda is handed
        // to Koin as is rather than evaluated here.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
