/*
 * Looks up a GamesRepository through Koin on every invoke, which lets callers hold it as a
 * deferred zero-argument factory.
 */
package live.bunch.viewmodel.party

import kotlin.jvm.internal.Lambda
import live.bunch.repository.games.GamesRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Suppress("UNCHECKED_CAST")
class ParticipantViewModelImplGamesRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): GamesRepository {
        // Scope choice: a KoinScopeComponent uses its own scope, and otherwise the root scope is
        // used. The qualifier and parameters are passed through unchanged.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(GamesRepository::class, qualifier, parameters)
    }
}
