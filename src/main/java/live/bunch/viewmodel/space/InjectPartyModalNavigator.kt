/*
 * Looks up the party modal navigator in Koin each time it is invoked, which lets it stand as a
 * lazy initializer for that navigator.
 */
package live.bunch.viewmodel.space

import live.bunch.viewmodel.party.PartyModalViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPartyModalNavigator(
	private val thisInject: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
) : Function0<PartyModalViewModel.Navigator> {
	override fun invoke(): PartyModalViewModel.Navigator {
		val component = thisInject
		val injectQualifier = qualifier
		val injectParameters = parameters
		// The component's own scope is used when it is a KoinScopeComponent, otherwise the root
		// scope; the optional qualifier and parameters are passed through.
		return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
			PartyModalViewModel.Navigator::class,
			injectQualifier,
			injectParameters
		)
	}
}
