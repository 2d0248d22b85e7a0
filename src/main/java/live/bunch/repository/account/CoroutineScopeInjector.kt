/*
 * Looks up a CoroutineScope in Koin on each invocation, giving callers a deferred () ->
 * CoroutineScope factory.
 */
package live.bunch.repository.account

import kotlinx.coroutines.CoroutineScope

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CoroutineScopeInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> CoroutineScope {

    override fun invoke() : CoroutineScope {
        // This local scope is the Koin scope used for the lookup, not the CoroutineScope returned.
        // Components without their own scope use the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get<CoroutineScope>(
            clazz = CoroutineScope::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
