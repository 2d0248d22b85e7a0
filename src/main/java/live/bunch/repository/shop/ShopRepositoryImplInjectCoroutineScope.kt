package live.bunch.repository.shop

import kotlinx.coroutines.CoroutineScope

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the coroutine scope from the component's own scope, or from the root scope otherwise.
class ShopRepositoryImplInjectCoroutineScope(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CoroutineScope {
    /**
     * Each call performs a new lookup; the returned scope is whatever the definition yields, not a
     * value held here.
     */
    override fun invoke(): CoroutineScope {
        // Scope choice matters here: a scope-bound coroutine scope differs from a root one in
        // lifetime.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(CoroutineScope::class, qualifier, parameters)
    }
}
