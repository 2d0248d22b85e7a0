/*
 * Routes profile tab taps to one of two profile screens chosen by a feature flag, with
 * collaborators resolved lazily from the given Koin scope.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.viewmodel.shop.ShopViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ProfileTabBarItemViewModelImpl(
    override val scope: Scope,
    private val featureFlags: FeatureFlags
) : PartyRoomViewModel.ProfileTabBarItemViewModel, KoinScopeComponent {

    /**
     * Each injected dependency is looked up on first use from scope, not at construction.
     */
    private val profileNavigator: ProfileModuleViewModel.Navigator by inject()
    private val profileV2Navigator: ProfileModuleV2ViewModel.Navigator by inject()
    private val bunchShopNavigator: ShopViewModel.Navigator by inject()
    private val coroutineScope : CoroutineScope by inject()

    override fun onItemTapped() {
        if(featureFlags.isProfileSystemDesignEnabled){
            coroutineScope.launch {
                // Suspends inside the injected coroutine scope until the profile screen returns a
                // result; only a BUNCH_SHOP choice opens the shop afterwards.
                val result = profileV2Navigator.navigateToProfileV2()
                if(result.value == ProfileModuleV2ViewModel.Choice.BUNCH_SHOP){
                    bunchShopNavigator.navigateToShop()
                }
            }
        }else {
            profileNavigator.navigateToProfile()
        }
    }

    /**
     * A flow emitting a single null, so this item never shows a badge.
     */
    override val badge: Flow<PartyRoomViewModel.TabBarItemViewModel.Badge?> = flowOf(null)
}
