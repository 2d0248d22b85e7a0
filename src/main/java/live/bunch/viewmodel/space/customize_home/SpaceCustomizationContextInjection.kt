package live.bunch.viewmodel.space.customize_home

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Returns a lazy resolver for SpaceCustomizationContext. Nothing is resolved until the lambda
 * runs, and each call looks it up again.
 */
internal fun KoinComponent.spaceCustomizationContextInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): () -> SpaceCustomizationContext {
    // Captured so the scope check applies to the receiver component.
    val component = this
    return {
        // Resolve from the component's own scope when it has one, otherwise from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get(SpaceCustomizationContext::class, qualifier, parameters)
    }
}
