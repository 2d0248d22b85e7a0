/*
 * Koin definition that builds an InternalStorePurchaseFlowHelperImpl for one fixed shop item id,
 * handing it the Koin scope in which it is resolved.
 */
package live.bunch.core.di

import live.bunch.model.shop.ShopItemId
import live.bunch.viewmodel.shop.InternalStorePurchaseFlowHelper
import live.bunch.viewmodel.shop.InternalStorePurchaseFlowHelperImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SpaceThemePurchaseHelperDefinition(
    private val id: ShopItemId,
) : (Scope, ParametersHolder) -> InternalStorePurchaseFlowHelper {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): InternalStorePurchaseFlowHelper {
        // Each invocation constructs a new helper; resolution parameters are not used.
        return InternalStorePurchaseFlowHelperImpl(id, scope)
    }
}
