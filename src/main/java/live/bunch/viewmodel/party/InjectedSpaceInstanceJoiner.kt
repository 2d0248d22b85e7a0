/*
 * Defers the lookup of a SpaceInstanceJoiner until invoke, resolving it from the component's Koin
 * scope or from the root scope.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.space.SpaceInstanceJoiner
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Holds only references; nothing is resolved from Koin until invoke is called.
 */
internal class InjectedSpaceInstanceJoiner(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> SpaceInstanceJoiner {

    override fun invoke(): SpaceInstanceJoiner {
        return with(component) {
            (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
                .get(SpaceInstanceJoiner::class, qualifier, parameters)
        }
    }

}
