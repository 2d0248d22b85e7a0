/*
 * Defers resolving a SpaceInstanceStatusTracker from Koin until invoke is called; each call
 * repeats the lookup.
 */
package live.bunch.repository.space

import live.bunch.repository.metrics.SpaceInstanceStatusTracker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope if it has one, otherwise from the root scope.
class InjectSpaceInstanceStatusTracker(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SpaceInstanceStatusTracker> {
    /**
     * The safe cast lets a plain KoinComponent skip to the root-scope lookup.
     */
    override fun invoke(): SpaceInstanceStatusTracker = (component as? KoinScopeComponent)?.let {
        // If the scoped get cannot resolve the tracker, it throws rather than reaching the elvis
        // fallback.
        it.scope.get<SpaceInstanceStatusTracker>(qualifier, parameters)
    } ?: component.getKoin().get<SpaceInstanceStatusTracker>(qualifier, parameters)

}
