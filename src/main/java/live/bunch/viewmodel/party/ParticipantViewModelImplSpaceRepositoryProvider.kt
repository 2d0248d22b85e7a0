/*
 * Resolves a SpaceRepository via Koin whenever invoked, so the lookup can be deferred behind a
 * zero-argument function.
 */
package live.bunch.viewmodel.party

import kotlin.jvm.internal.Lambda
import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Suppress("UNCHECKED_CAST")
class ParticipantViewModelImplSpaceRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): SpaceRepository {
        // Scoped components use their own scope, and all others use the root scope. The qualifier
        // and parameters go to the lookup unchanged.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(SpaceRepository::class, qualifier, parameters)
    }
}
