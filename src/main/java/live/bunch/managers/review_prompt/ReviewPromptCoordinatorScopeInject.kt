/*
 * Resolves the CoroutineScope that ReviewPromptCoordinator uses as the lazy initializer of its
 * scope field, passing the optional Koin qualifier and parameters on.
 */
package live.bunch.managers.review_prompt

import kotlinx.coroutines.CoroutineScope

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ReviewPromptCoordinatorScopeInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (ParametersDefinition)?
) : () -> CoroutineScope {

    override fun invoke(): CoroutineScope {
        // Components that carry their own Koin scope resolve from it; any other component falls
        // back to the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get<CoroutineScope>(qualifier, parameters)
    }
}
