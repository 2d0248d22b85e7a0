/*
 * Produces a SpaceInstanceJoiner from Koin on demand, choosing the component's own scope when it
 * has one and the root scope otherwise.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.space.SpaceInstanceJoiner
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class SpaceInstanceJoinerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SpaceInstanceJoiner {
    override fun invoke(): SpaceInstanceJoiner {
        // The lookup is repeated on every call, so a factory definition would yield a fresh joiner
        // each time.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
