/*
 * Supplies a ShopViewModel.Navigator from Koin as a zero-argument function, so the lookup waits
 * until invoke is called.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.shop.ShopViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectShopNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ShopViewModel.Navigator> {
    override operator fun invoke(): ShopViewModel.Navigator {
        // The type check on component selects the lookup scope: the component's own scope or the
        // Koin root scope.
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(
            ShopViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
