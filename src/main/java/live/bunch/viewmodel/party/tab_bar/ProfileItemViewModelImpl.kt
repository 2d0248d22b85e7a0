/*
 * Implements the profile tab of the tab bar. It exposes the current user's profile picture, a
 * selection state and a badge, and on a tap it launches a coroutine that opens either the status
 * profile or the visual profile. The choice between them comes from the status-updates A/B test.
 * Every dependency, including the coroutine scope, is resolved lazily from the Koin scope passed
 * to the constructor.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.model.URL
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isStatusUpdatesEnabled
import live.bunch.viewmodel.party.ProfileModuleV2ViewModel
import live.bunch.viewmodel.party.VisualProfileViewModel
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.profile.statusprofile.StatusProfileViewModel
import live.bunch.viewmodel.shop.ShopViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

open class ProfileItemViewModelImpl(
    override val scope: Scope
)  : TabBarViewModel.ProfileItemViewModel, KoinScopeComponent {

    private val abTestingRepository: AbTestingRepository by inject()
    private val profileViewModelHelper: ProfileViewModelHelper by inject()
    private val profileV2Navigator: ProfileModuleV2ViewModel.Navigator
            by inject()
    private val visualProfileNavigator: VisualProfileViewModel.Navigator
            by inject()
    private val statusProfileNavigator: StatusProfileViewModel.Navigator
            by inject()
    private val bunchShopNavigator: ShopViewModel.Navigator by inject()

    private val coroutineScope: CoroutineScope by inject()

    private val featureFlags: FeatureFlags by inject()

    /**
     * This flow emits a single false, so the selection guard in onItemTapped lets every tap
     * through to navigation.
     */
    override val isSelected: Flow<Boolean> = flowOf(false)

    /**
     * The getter reads the helper's current user on every access, so callers get that user's flow
     * at the time they ask.
     */
    override val profilePicture: Flow<URL?>
        get() = profileViewModelHelper.currentUser.profilePicture.map { it.url }

    /**
     * The method returns at once, and the work runs on the injected coroutine scope. Each first()
     * suspends until its flow emits, then uses only that one value.
     */
    override fun onItemTapped() {
        coroutineScope.launch {
            // If the profile is already selected don't re-push it.
            if (isSelected.first()) return@launch

            // A true flag opens the status profile and a false flag opens the visual profile, so
            // every tap ends in exactly one navigation call.
            when (abTestingRepository.isStatusUpdatesEnabled().first()) {
                true -> statusProfileNavigator.navigateToStatusProfile()
                false -> visualProfileNavigator.navigateToVisualProfile()
            }
        }
    }

    /**
     * The badge always emits null, so the profile tab never shows a badge.
     */
    override val badge: Flow<TabBarViewModel.ItemViewModel.Badge?> = flowOf(null)
}
