/*
 * Obtains the space-not-found error navigator from Koin at call time; wrapped in lazy, this defers
 * the lookup to the navigator's first use.
 */
package live.bunch.viewmodel.space

import live.bunch.viewmodel.dialogs.errors.SpaceNotFoundErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectSpaceNotFoundErrorNavigator(
	private val thisInject: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
) : Function0<SpaceNotFoundErrorViewModel.Navigator> {
	override fun invoke(): SpaceNotFoundErrorViewModel.Navigator {
		val component = thisInject
		val injectQualifier = qualifier
		val injectParameters = parameters
		// Resolution happens in the component's scope if it is a KoinScopeComponent, else in its
		// Koin's root scope, throwing when nothing matches the type and qualifier.
		return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
			SpaceNotFoundErrorViewModel.Navigator::class,
			injectQualifier,
			injectParameters
		)
	}
}
