/*
 * Resolves a PartyRoomViewModel.Navigator from Koin each time the function is invoked, so the
 * lookup is deferred from construction until first use.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.party.PartyRoomViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class PartyRoomNavigatorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PartyRoomViewModel.Navigator {
    override fun invoke(): PartyRoomViewModel.Navigator {
        // A component that is a KoinScopeComponent resolves from its own scope, so scoped
        // definitions are found; any other component reads only the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
