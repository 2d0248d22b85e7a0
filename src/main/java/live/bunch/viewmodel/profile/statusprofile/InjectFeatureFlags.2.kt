/*
 * Returns FeatureFlags from Koin each time it is called, using whichever scope the component
 * provides.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.core.FeatureFlags
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectFeatureFlags(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FeatureFlags {

    override fun invoke(): FeatureFlags {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.koin.scopeRegistry.rootScope
        }

        // Nothing is cached here: the Koin registration of the definition decides whether calls
        // share one instance, and a missing definition throws.
        return scope.get<FeatureFlags>(qualifier, parameters)
    }
}
