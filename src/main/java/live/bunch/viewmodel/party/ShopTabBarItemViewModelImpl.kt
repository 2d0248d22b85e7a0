/*
 * Backs the party room's shop tab: a tap forwards to the shop navigator resolved from this Koin
 * scope.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import live.bunch.viewmodel.shop.ShopViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ShopTabBarItemViewModelImpl(override val scope: Scope) :
    PartyRoomViewModel.ShopTabBarItemViewModel,
    KoinScopeComponent {
    private val shopNavigator: ShopViewModel.Navigator by inject()

    /**
     * Emits a single null and then completes, so no badge value ever arrives.
     */
    override val badge: Flow<Nothing?> = flowOf(null)

    override fun onItemTapped() {
        shopNavigator.navigateToShop()
    }
}
