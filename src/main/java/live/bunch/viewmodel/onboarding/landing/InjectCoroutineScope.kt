/*
 * Resolves a CoroutineScope from Koin on every invoke, keyed by type plus the optional qualifier
 * passed in.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectCoroutineScope(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        // The component's own scope is chosen only when it is a KoinScopeComponent; otherwise the
        // lookup goes through the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(CoroutineScope::class, qualifier, parameters)
    }
}
