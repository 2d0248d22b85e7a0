/*
 * Resolves the SpaceRepository that ReviewPromptCoordinator uses as the lazy initializer of its
 * repository field, passing the optional Koin qualifier and parameters on.
 */
package live.bunch.managers.review_prompt

import live.bunch.repository.space.SpaceRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ReviewPromptCoordinatorSpaceRepositoryInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (ParametersDefinition)?
) : () -> SpaceRepository {

    override fun invoke(): SpaceRepository {
        // Components that carry their own Koin scope resolve from it; any other component falls
        // back to the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get<SpaceRepository>(qualifier, parameters)
    }
}
