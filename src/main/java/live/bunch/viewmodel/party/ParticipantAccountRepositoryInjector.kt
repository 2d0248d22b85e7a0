/*
 * Resolves an AccountRepository from Koin on every invoke, letting the participant code pass
 * around a deferred factory function rather than the repository itself.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.account.AccountRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ParticipantAccountRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AccountRepository {

    override fun invoke(): AccountRepository {
        // Scoped components resolve from their own scope, which keeps scoped definitions visible;
        // plain components use the root scope of their Koin instance.
        val koinScope = if (component is KoinScopeComponent) {
            component.scope
        } else component.getKoin().scopeRegistry.rootScope
        return koinScope.get(qualifier = qualifier, parameters = parameters)
    }
}
