/*
 * Resolves a CoroutineScope from Koin on demand, and the class itself is the function callers
 * invoke, holding the component, qualifier and parameter supplier.
 */
package live.bunch.youtube

import kotlinx.coroutines.CoroutineScope

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Find Koin resolution of type CoroutineScope  */
class CoroutineScopeLookup : () -> Any {
    /**
     * Nothing is cached, so each invocation repeats the scope choice and the Koin lookup.
     */
    override operator fun invoke(): Any {
        return scope.get(CoroutineScope::class, qualifier, parameters)
    }

    private val qualifier: Qualifier?
    private val parameters: (() -> ParametersHolder)?
    private val component: KoinComponent

    constructor(
        component: KoinComponent,
        qualifier: Qualifier?,
        parameters: (() -> ParametersHolder)?
    ) {
        this.qualifier = qualifier
        this.component = component
        this.parameters = parameters
    }

    private val scope: Scope
        /**
         * Scoped components resolve inside their own scope, and all others use the root scope.
         */
        private get() = if (component is KoinScopeComponent) (component as KoinScopeComponent).scope else component.getKoin().scopeRegistry.rootScope
}
