/*
 * Obtains a HomeCustomizationViewModel.Navigator from Koin each time the function is called,
 * looking in the component's scope if it has one or in the root scope.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Serves as a () -> HomeCustomizationViewModel.Navigator so the navigator is resolved only when
 * needed.
 */
class InjectHomeCustomizationNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> HomeCustomizationViewModel.Navigator {

    override fun invoke(): HomeCustomizationViewModel.Navigator {
        // KoinScopeComponent instances supply their own scope; every other component resolves
        // against the root scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(HomeCustomizationViewModel.Navigator::class, qualifier, parameters)
    }
}
