/*
 * Supplies the party-has-blocked-users navigator from Koin on demand; as a Function0 it fits lazy,
 * so the lookup waits until the navigator is first needed.
 */
package live.bunch.viewmodel.space

import live.bunch.viewmodel.party.dialogs.PartyHasBlockedUsersViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectPartyHasBlockedUsersNavigator(
	private val thisInject: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
) : Function0<PartyHasBlockedUsersViewModel.Navigator> {
	/**
	 * Each call looks the navigator up again, and Koin throws if no definition matches the type
	 * and qualifier in the chosen scope.
	 */
	override fun invoke(): PartyHasBlockedUsersViewModel.Navigator {
		val component = thisInject
		val injectQualifier = qualifier
		val injectParameters = parameters
		return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
			PartyHasBlockedUsersViewModel.Navigator::class,
			injectQualifier,
			injectParameters
		)
	}
}
