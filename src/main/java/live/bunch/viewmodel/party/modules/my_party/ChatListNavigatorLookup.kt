/*
 * Resolves a ChatListViewModel.Navigator from Koin each time it is invoked. Because it implements
 * () -> Navigator, it can serve as a lazy provider of the navigator.
 */
package live.bunch.viewmodel.party.modules.my_party

import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatListNavigatorLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ChatListViewModel.Navigator {

    override operator fun invoke(): ChatListViewModel.Navigator {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The parameters lambda is passed through to Koin rather than evaluated here. Koin throws
        // if no matching definition exists.
        return scope.get(ChatListViewModel.Navigator::class, qualifier, parameters)
    }
}
