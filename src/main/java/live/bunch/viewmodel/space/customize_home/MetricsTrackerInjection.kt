package live.bunch.viewmodel.space.customize_home

import live.bunch.metrics.MetricsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Returns a lazy resolver for MetricsTracker. Nothing is resolved until the lambda runs, and each
 * call resolves again.
 */
internal fun KoinComponent.metricsTrackerInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): () -> MetricsTracker {
    // Captured so the lambda checks the receiver component's scope.
    val component = this
    return {
        // Resolve from the component's own scope when it has one, otherwise from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get(MetricsTracker::class, qualifier, parameters)
    }
}
