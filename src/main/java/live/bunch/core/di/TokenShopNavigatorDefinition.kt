/*
 * Supplies the token shop view model with its navigator. It hands the tokenShop entry of the
 * scope's NavigatorSet and the ForwardNavigationTracker to wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TokenShopNavigatorDefinition : (Scope, ParametersHolder) -> TokenShopViewModel.Navigator {
    /**
     * The tracker goes in by the parameter name forwardNavigationTracker, and both values are
     * resolved through Koin's scope.get.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): TokenShopViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().tokenShop, forwardNavigationTracker = scope.get<ForwardNavigationTracker>())
}
