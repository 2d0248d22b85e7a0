/*
 * Hands out a CoroutineScope resolved from Koin when called. The local named scope is the Koin
 * scope, not the coroutine scope that is returned.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectCoroutineScope(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CoroutineScope {

    override fun invoke(): CoroutineScope {
        // Scoped components use their own scope and all others use the root scope; either way the
        // same qualifier and parameters apply.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.koin.scopeRegistry.rootScope
        }

        return scope.get<CoroutineScope>(qualifier, parameters)
    }
}
