package live.bunch.viewmodel.space.customize_home

import live.bunch.coroutines.executor.AsyncExecutorProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Returns a lazy resolver for AsyncExecutorProvider. The lookup happens on each call, not when
 * this function is called.
 */
internal fun KoinComponent.asyncExecutorProviderInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): () -> AsyncExecutorProvider {
    // Captured so the scope check below uses the receiver component.
    val component = this
    return {
        // Resolve from the component's own scope when it has one, otherwise from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get(AsyncExecutorProvider::class, qualifier, parameters)
    }
}
