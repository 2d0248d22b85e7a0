/*
 * Opens a profile screen, status or visual by an A/B flag, then returns to a given main tab once
 * an account identity exists. Collaborators and the coroutine scope come from the Koin scope.
 */
package live.bunch.viewmodel.main_navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isStatusUpdatesEnabled
import live.bunch.viewmodel.party.VisualProfileViewModel
import live.bunch.viewmodel.profile.statusprofile.StatusProfileViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class MainNavigationPresentationFlow(
    override val scope: Scope,
) : KoinScopeComponent {
    private val abTestingRepository: AbTestingRepository by inject()
    private val accountRepository: AccountRepository by inject()
    private val visualProfileNavigator: VisualProfileViewModel.Navigator by inject()
    private val statusProfileNavigator: StatusProfileViewModel.Navigator by inject()
    private val mainNavigationNavigator: MainNavigationViewModel.Navigator by inject()

    private val coroutineScope: CoroutineScope by inject()

    /**
     * Returns at once; the profile navigation and the later tab switch run in order inside one
     * launched coroutine.
     */
    fun navigateToProfileReturningTo(tab: MainNavigationViewModel.Tab) {
        coroutineScope.launch {
            navigateToProfile()
            // Only return to the tab once an identity exists
            accountRepository.identity.first()?.let {
                // first() takes only the first identity value emitted; if that value is null, the
                // tab is never restored.
                mainNavigationNavigator.navigateToMainNavigation(tab)
            }
        }
    }

    private suspend fun navigateToProfile() {
        // Only the first flag value is read, so later flag changes do not alter this navigation.
        if (abTestingRepository.isStatusUpdatesEnabled().first()) {
            statusProfileNavigator.navigateToStatusProfile()
        } else {
            visualProfileNavigator.navigateToVisualProfile()
        }
    }
}
