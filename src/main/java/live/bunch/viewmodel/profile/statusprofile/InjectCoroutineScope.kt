/*
 * Resolves a CoroutineScope from Koin each time it is called, looking in the component's own scope
 * when it has one and in the root scope otherwise.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectCoroutineScope(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CoroutineScope> {
    override operator fun invoke(): CoroutineScope {
        // Only a KoinScopeComponent exposes a scope, so this smart-cast check picks which scope
        // answers the request.
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(
            CoroutineScope::class,
            qualifier,
            parameters
        )
    }
}
