/*
 * Defers getting a MuteRepository until invoke, and asks Koin again on each call with the same
 * qualifier and parameters.
 */
package live.bunch.unity

import live.bunch.repository.video.MuteRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Mute Repository
class MuteRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<MuteRepository> {
    /**
     * The scope comes from the component: a KoinScopeComponent uses its own scope, and any other
     * component uses the root scope.
     */
    override fun invoke(): MuteRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(MuteRepository::class, qualifier, parameters)
}
