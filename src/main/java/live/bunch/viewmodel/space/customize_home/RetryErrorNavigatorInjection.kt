package live.bunch.viewmodel.space.customize_home

import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Returns a lazy resolver for the retry-error Navigator. Resolution is deferred and repeated on
 * each call.
 */
internal fun KoinComponent.retryErrorNavigatorInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): () -> RetryErrorViewModel.Navigator {
    // Captured so the scope check below uses the receiver component.
    val component = this
    return {
        // Resolve from the component's own scope when it has one, otherwise from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get(RetryErrorViewModel.Navigator::class, qualifier, parameters)
    }
}
