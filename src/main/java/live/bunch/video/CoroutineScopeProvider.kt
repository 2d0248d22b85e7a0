/*
 * Supplies a CoroutineScope from Koin as a no-argument function, preferring the caller's own scope
 * and using the root scope when the component has none.
 */
package live.bunch.video

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CoroutineScopeProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CoroutineScope {
    /**
     * No result is cached, so every invocation repeats the lookup.
     */
    override fun invoke(): CoroutineScope = (component as? KoinScopeComponent)?.scope
        ?.get<CoroutineScope>(qualifier, parameters)
        ?: component.getKoin().scopeRegistry.rootScope.get<CoroutineScope>(qualifier, parameters)
}
