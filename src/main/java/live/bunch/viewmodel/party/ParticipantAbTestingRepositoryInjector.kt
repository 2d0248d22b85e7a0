/*
 * Resolves an AbTestingRepository from Koin each time the function is invoked, so a holder of this
 * function can defer the lookup until first use instead of resolving at construction.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.metrics.AbTestingRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ParticipantAbTestingRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AbTestingRepository {

    override fun invoke(): AbTestingRepository {
        // A component with its own Koin scope resolves from that scope; any other component falls
        // back to the root scope of its Koin instance.
        val koinScope = if (component is KoinScopeComponent) {
            component.scope
        } else component.getKoin().scopeRegistry.rootScope
        return koinScope.get(qualifier = qualifier, parameters = parameters)
    }
}
