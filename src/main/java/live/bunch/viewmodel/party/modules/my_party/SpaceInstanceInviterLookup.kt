/*
 * Resolves a SpaceInstanceInviter from Koin on each invocation. It is exposed as a () ->
 * SpaceInstanceInviter, so callers can defer resolution until first use.
 */
package live.bunch.viewmodel.party.modules.my_party

import live.bunch.viewmodel.space.SpaceInstanceInviter
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SpaceInstanceInviterLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SpaceInstanceInviter {

    override operator fun invoke(): SpaceInstanceInviter {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Every call repeats the lookup. A null qualifier or null parameters means the plain
        // definition, with no arguments.
        return scope.get(SpaceInstanceInviter::class, qualifier, parameters)
    }
}
