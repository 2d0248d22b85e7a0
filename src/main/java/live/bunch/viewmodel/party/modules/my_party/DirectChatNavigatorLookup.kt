/*
 * Resolves a DirectChatViewModel.Navigator from Koin each time it is invoked. Implementing the
 * function type () -> Navigator lets callers hold it as a deferred provider.
 */
package live.bunch.viewmodel.party.modules.my_party

import live.bunch.viewmodel.chat.DirectChatViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DirectChatNavigatorLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DirectChatViewModel.Navigator {

    override operator fun invoke(): DirectChatViewModel.Navigator {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // A null parameters supplier means the definition is built without arguments. Each invoke
        // looks the definition up again.
        return scope.get(DirectChatViewModel.Navigator::class, qualifier, parameters)
    }
}
