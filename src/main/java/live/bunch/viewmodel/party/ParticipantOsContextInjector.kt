/*
 * Resolves an OsContext from Koin whenever the function is invoked, so holders keep a deferred
 * factory instead of resolving at construction.
 */
package live.bunch.viewmodel.party

import live.bunch.core.OsContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ParticipantOsContextInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OsContext {

    override fun invoke(): OsContext {
        // Components with their own scope resolve from it; all others use the root scope of their
        // Koin instance, with the optional qualifier and parameters.
        val koinScope = if (component is KoinScopeComponent) {
            component.scope
        } else component.getKoin().scopeRegistry.rootScope
        return koinScope.get(qualifier = qualifier, parameters = parameters)
    }
}
