/*
 * Fetches the space-full error navigator from Koin when called, so handing it to lazy delays
 * resolution until the navigator is first read.
 */
package live.bunch.viewmodel.space

import live.bunch.viewmodel.dialogs.errors.SpaceFullErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectSpaceFullErrorNavigator(
	private val thisInject: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
) : Function0<SpaceFullErrorViewModel.Navigator> {
	override fun invoke(): SpaceFullErrorViewModel.Navigator {
		val component = thisInject
		val injectQualifier = qualifier
		val injectParameters = parameters
		// Scoped components resolve within their own scope and other components within the root
		// scope; the qualifier and parameter factory are forwarded as they are.
		return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
			SpaceFullErrorViewModel.Navigator::class,
			injectQualifier,
			injectParameters
		)
	}
}
