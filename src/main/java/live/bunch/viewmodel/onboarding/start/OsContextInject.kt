/*
 * Resolves OsContext from Koin each time this function object is called.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.core.OsContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OsContextInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> OsContext {

    override fun invoke(): OsContext {
        // Scope components resolve in their own scope, and all others resolve in the root scope of
        // their Koin instance.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // A null qualifier means Koin uses the unqualified definition.
        return scope.get(
            OsContext::class,
            qualifier,
            parameters
        )
    }
}
