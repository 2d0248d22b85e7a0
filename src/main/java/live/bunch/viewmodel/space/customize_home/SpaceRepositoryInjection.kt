package live.bunch.viewmodel.space.customize_home

import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Returns a lazy resolver for SpaceRepository. Resolution is deferred and repeated on every call,
 * with the qualifier and parameters given here.
 */
internal fun KoinComponent.spaceRepositoryInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): () -> SpaceRepository {
    // Captured so the lambda checks the receiver component's scope.
    val component = this
    return {
        // Resolve from the component's own scope when it has one, otherwise from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get(SpaceRepository::class, qualifier, parameters)
    }
}
