/*
 * Resolves an AbTestingRepository from Koin lazily, each time the object is called as a function,
 * using the caller's own scope when it has one.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.metrics.AbTestingRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The qualifier and parameter factory are kept as given and handed to Koin unchanged on each call.
 */
class InjectAbTestingRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AbTestingRepository {

    override fun invoke(): AbTestingRepository {
        // A scoped component resolves through its own scope; any other component falls back to the
        // Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(AbTestingRepository::class, qualifier, parameters)
    }
}
