/*
 * Supplies a PartyRepository lazily as a no-argument function, resolving it through Koin with the
 * stored qualifier and parameters on every invocation.
 */
package live.bunch.viewmodel.party

import kotlin.jvm.functions.Function0
import live.bunch.repository.party.PartyRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the PartyRepository from the component's own scope, falling back to the root scope.
class PartyRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<Any?> {

    /**
     * The result is typed Any? to match the return type of Function0; Koin's get throws if no
     * matching PartyRepository definition exists in the chosen scope.
     */
    override fun invoke(): Any? {
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get<PartyRepository>(qualifier, function)
    }
}
