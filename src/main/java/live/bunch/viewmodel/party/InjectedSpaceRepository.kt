/*
 * Supplies a SpaceRepository from Koin on each call, using the optional qualifier and parameter
 * supplier given at construction.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectedSpaceRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> SpaceRepository {

    override fun invoke(): SpaceRepository {
        // Scoped components resolve within their own scope; all others go to the root scope.
        return with(component) {
            (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
                .get(SpaceRepository::class, qualifier, parameters)
        }
    }

}
