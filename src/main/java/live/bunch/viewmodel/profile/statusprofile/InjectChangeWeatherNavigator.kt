/*
 * Resolves a ChangeWeatherViewModel.Navigator from Koin each time it is invoked, falling back to
 * the root scope for components without a scope of their own.
 */
package live.bunch.viewmodel.profile.statusprofile

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectChangeWeatherNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ChangeWeatherViewModel.Navigator> {
    /**
     * The qualifier tells apart several Navigator definitions of the same type; null selects the
     * unnamed one.
     */
    override operator fun invoke(): ChangeWeatherViewModel.Navigator {
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(
            ChangeWeatherViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
