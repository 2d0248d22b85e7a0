/*
 * Gets a ClubsRepository from Koin only when invoke runs, repeating the lookup on each call with
 * the qualifier and parameters captured at construction.
 */
package live.bunch.unity

import live.bunch.repository.clubs.ClubsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Clubs Repository
class ClubsRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ClubsRepository> {
    /**
     * Components that implement KoinScopeComponent resolve from their own scope; all others
     * resolve from the root scope.
     */
    override fun invoke(): ClubsRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(ClubsRepository::class, qualifier, parameters)
}
