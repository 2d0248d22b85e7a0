/*
 * Gets the user presence helper from Koin whenever it is invoked, so a lazy property built on it
 * resolves the helper only when first read.
 */
package live.bunch.viewmodel.space

import live.bunch.viewmodel.presence.UserPresenceHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectUserPresenceHelper(
	private val thisInject: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
) : Function0<UserPresenceHelper> {
	override fun invoke(): UserPresenceHelper {
		val component = thisInject
		val injectQualifier = qualifier
		val injectParameters = parameters
		// A KoinScopeComponent supplies its own scope and other components the root scope;
		// qualifier and parameters are handed on to get.
		return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
			UserPresenceHelper::class,
			injectQualifier,
			injectParameters
		)
	}
}
