/*
 * Wraps a GroupApi lookup in a function type; each invoke asks Koin again, using the stored
 * qualifier and parameters.
 */
package live.bunch.repository.chat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import live.bunch.network.group.GroupApi

internal class GroupApiLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GroupApi {

    override fun invoke(): GroupApi {
        // Prefer the component's own scope when it has one, else the root scope.
        val scope =
            (component as? KoinScopeComponent)?.scope
                ?: component.getKoin().scopeRegistry.rootScope

        return scope.get<GroupApi>(qualifier = qualifier, parameters = parameters)
    }

}
