/*
 * Returns a MuteController looked up in Koin each time it is invoked; a KoinScopeComponent
 * resolves from its own scope, any other KoinComponent from the root scope, with the given
 * qualifier and parameters.
 */
package live.bunch.video

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MuteControllerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> MuteController {
    override fun invoke(): MuteController = (component as? KoinScopeComponent)?.scope
        ?.get<MuteController>(qualifier, parameters)
        ?: component.getKoin().scopeRegistry.rootScope.get<MuteController>(qualifier, parameters)
}
