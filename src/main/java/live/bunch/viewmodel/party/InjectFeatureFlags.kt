/*
 * Fetches FeatureFlags from Koin when invoked, resolving in the component's scope if it has one,
 * else in the root scope.
 */
package live.bunch.viewmodel.party

import live.bunch.core.FeatureFlags
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Implements () -> FeatureFlags so the lookup stays lazy.
 */
class InjectFeatureFlags(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FeatureFlags {

    override fun invoke(): FeatureFlags {
        // Scoped components use their own scope; others use the root scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // Qualifier and parameters are forwarded unchanged to Koin.
        return scope.get(FeatureFlags::class, qualifier, parameters)
    }
}
