/*
 * Resolves a CoroutineScope from Koin each time it is invoked, using the component's own scope
 * when it has one and the root scope otherwise.
 */
package live.bunch.repository.friend

import kotlinx.coroutines.CoroutineScope

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Accessor for [CoroutineScope] Koin instance.
 */
class CoroutineScopeInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CoroutineScope {

    override fun invoke(): CoroutineScope {
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // A null qualifier selects the unqualified CoroutineScope definition.
        return scope.get(CoroutineScope::class, qualifier, parameters)
    }

}
