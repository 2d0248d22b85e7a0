/*
 * Defers resolving a DirectChatViewModel.Navigator from Koin until the function is called; every
 * call repeats the lookup with the stored qualifier and parameters.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.chat.DirectChatViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class DirectChatNavigatorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DirectChatViewModel.Navigator {
    override fun invoke(): DirectChatViewModel.Navigator {
        // Scope choice decides which definitions are visible: the component's own scope when it
        // has one, otherwise the Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
