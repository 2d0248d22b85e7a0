/*
 * Resolves the invitation-expired error navigator from Koin when invoked, so it can serve as the
 * initializer of lazy and put off the lookup until first use.
 */
package live.bunch.viewmodel.space

import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectInvitationExpiredErrorNavigator(
	private val thisInject: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
) : Function0<InvitationExpiredErrorViewModel.Navigator> {
	override fun invoke(): InvitationExpiredErrorViewModel.Navigator {
		val component = thisInject
		val injectQualifier = qualifier
		val injectParameters = parameters
		// A KoinScopeComponent resolves from its own scope, and any other component from the root
		// scope of its Koin; qualifier and parameters go through unchanged.
		return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
			InvitationExpiredErrorViewModel.Navigator::class,
			injectQualifier,
			injectParameters
		)
	}
}
