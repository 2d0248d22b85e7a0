package live.bunch.viewmodel.space.customize_home

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Returns a lazy resolver for NavigationResultProducer. Resolution is deferred until the lambda
 * runs and is repeated on every call.
 */
internal fun KoinComponent.navigationResultProducerInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): () -> NavigationResultProducer<*> {
    // Captured so the lambda checks the receiver component's scope.
    val component = this
    return {
        // Resolve from the component's own scope when it has one, otherwise from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get(NavigationResultProducer::class, qualifier, parameters)
    }
}
