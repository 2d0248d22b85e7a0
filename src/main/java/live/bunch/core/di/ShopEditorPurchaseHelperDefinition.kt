/*
 * Koin definition that builds an InternalStorePurchaseFlowHelperImpl for one fixed shop item id,
 * passing along the Koin scope it is resolved in.
 */
package live.bunch.core.di

import live.bunch.model.shop.ShopItemId
import live.bunch.viewmodel.shop.InternalStorePurchaseFlowHelper
import live.bunch.viewmodel.shop.InternalStorePurchaseFlowHelperImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ShopEditorPurchaseHelperDefinition(
    private val id: ShopItemId,
) : (Scope, ParametersHolder) -> InternalStorePurchaseFlowHelper {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): InternalStorePurchaseFlowHelper {
        // Each call constructs a new helper; any parameters supplied at resolution time are
        // ignored.
        return InternalStorePurchaseFlowHelperImpl(id, scope)
    }
}
