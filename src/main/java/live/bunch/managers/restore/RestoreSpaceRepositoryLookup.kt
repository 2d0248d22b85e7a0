/*
 * Gets a RestoreSpaceRepository from Koin at invoke time, using the qualifier and parameters
 * captured at construction.
 */
package live.bunch.managers.restore

import live.bunch.repository.space.RestoreSpaceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class RestoreSpaceRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<RestoreSpaceRepository> {
    override fun invoke(): RestoreSpaceRepository {
        // The component's own scope is used when it is a KoinScopeComponent; otherwise resolution
        // goes to the root scope, and Koin throws if nothing matches.
        val lookupScope = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
        return lookupScope.get(RestoreSpaceRepository::class, qualifier, parameters)
    }
}
