/*
 * Resolves an AbTestingRepository through Koin whenever it is called, exposing the lookup as a
 * function value. The component, qualifier and parameters given at construction drive every
 * resolution.
 */
package live.bunch.viewmodel.activity.friends

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import live.bunch.repository.metrics.AbTestingRepository

/**
 * Lookup of an [AbTestingRepository] instance from Koin.
 */
class AbTestingRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AbTestingRepository {

    override operator fun invoke(): AbTestingRepository {
        // Components that own a scope resolve from it, and everything else resolves from the root
        // scope.
        val scope = when (val theComp = component) {
            is KoinScopeComponent -> theComp.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // The qualifier and parameters are forwarded as given, and a null value for either means
        // none is applied.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
