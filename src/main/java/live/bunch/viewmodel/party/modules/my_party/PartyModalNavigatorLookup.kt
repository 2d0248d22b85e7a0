/*
 * Resolves a PartyModalViewModel.Navigator from Koin each time it is invoked. Implementing the
 * function type () -> Navigator lets the lookup be deferred until a navigator is needed.
 */
package live.bunch.viewmodel.party.modules.my_party

import live.bunch.viewmodel.party.PartyModalViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PartyModalNavigatorLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PartyModalViewModel.Navigator {

    override operator fun invoke(): PartyModalViewModel.Navigator {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The optional parameters lambda goes straight to Koin. Koin throws when no definition
        // matches the class and qualifier.
        return scope.get(PartyModalViewModel.Navigator::class, qualifier, parameters)
    }
}
