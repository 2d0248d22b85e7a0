/*
 * Looks up FeatureFlags in Koin on each call, using the component's own scope when it has one and
 * the root scope otherwise.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.core.FeatureFlags
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectFeatureFlags(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FeatureFlags> {
    /**
     * A missing FeatureFlags definition shows up as an exception from Koin when invoke runs, not
     * when this object is constructed.
     */
    override operator fun invoke(): FeatureFlags {
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(
            FeatureFlags::class,
            qualifier,
            parameters
        )
    }
}
