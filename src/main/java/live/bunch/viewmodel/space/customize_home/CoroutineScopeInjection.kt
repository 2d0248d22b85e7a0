package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Returns a lazy resolver for the CoroutineScope. Nothing is looked up until the lambda runs, so
 * the scope may be closed or replaced before the first call.
 */
internal fun KoinComponent.coroutineScopeInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): () -> CoroutineScope {
    // Captured once so the lambda refers to the receiver component, not to the lambda itself.
    val component = this
    return {
        // Resolve from the component's own scope when it has one, otherwise from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get(CoroutineScope::class, qualifier, parameters)
    }
}
