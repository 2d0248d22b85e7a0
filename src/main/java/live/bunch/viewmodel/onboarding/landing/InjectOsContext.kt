/*
 * Defers the lookup of an OsContext in Koin until invoke, then resolves it with the stored
 * qualifier and parameters.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.core.OsContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectOsContext(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> OsContext {
    override fun invoke(): OsContext {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Koin throws if no OsContext definition matches the qualifier, so invoke never returns
        // null.
        return scope.get(OsContext::class, qualifier, parameters)
    }
}
