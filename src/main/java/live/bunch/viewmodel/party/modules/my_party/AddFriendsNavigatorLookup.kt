/*
 * Resolves an AddFriendsModalViewModel.Navigator from Koin when invoked. The component, qualifier
 * and parameter supplier are stored in a function-typed object, so it can be passed wherever a ()
 * -> Navigator provider is expected.
 */
package live.bunch.viewmodel.party.modules.my_party

import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AddFriendsNavigatorLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AddFriendsModalViewModel.Navigator {

    override operator fun invoke(): AddFriendsModalViewModel.Navigator {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Each invoke does a fresh lookup and nothing is cached here. A null qualifier selects the
        // unqualified definition.
        return scope.get(AddFriendsModalViewModel.Navigator::class, qualifier, parameters)
    }
}
