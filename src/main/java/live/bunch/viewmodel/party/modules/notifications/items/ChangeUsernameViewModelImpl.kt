/*
 * Drives the what's-new item that prompts a username change. Tapping it opens profile editing, and
 * both tapping and dismissing record the change-username notification as discovered. Its
 * dependencies are resolved from the given Koin scope, and the repository write runs on the
 * injected coroutine scope instead of inside the tap handler.
 */
package live.bunch.viewmodel.party.modules.notifications.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.profile.EditProfileViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ChangeUsernameViewModelImpl(override val scope: Scope) :
    NotificationsModuleViewModel.WhatsNewSectionViewModel.ChangeUsernameViewModel, KoinScopeComponent {

    private val editProfileNavigator: EditProfileViewModel.Navigator by inject()
    private val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * The key is a constant, so every instance of this item diffs as the same row.
     */
    override val diffableKey: DiffableKey = DiffableKey("ChangeUsername")

    override fun onItemTapped() {
        editProfileNavigator.navigateToEditProfile()
        // Navigation runs first and synchronously. The discovery mark is only launched afterwards
        // and may finish later.
        coroutineScope.launch {
            featureDiscoveryRepository.markFeatureDiscovered(FeatureTokens.changeUsernameNotification)
        }
    }

    override fun onDismissTapped() {
        // Dismissing only marks the feature discovered and does not navigate.
        coroutineScope.launch {
            featureDiscoveryRepository.markFeatureDiscovered(FeatureTokens.changeUsernameNotification)
        }
    }
}
