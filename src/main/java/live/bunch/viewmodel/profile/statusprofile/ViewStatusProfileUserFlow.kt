/*
 * Picks, inside a coroutine, which profile screen to open for an account. It reads the first value
 * of three flows in a fixed order: the Status Updates flag, then the friendship state, then the
 * signed-in identity. Every dependency is resolved lazily from the Koin scope passed in, so that
 * scope must provide all repositories, navigators and the CoroutineScope before the first call.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.model.AccountId
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isStatusUpdatesEnabled
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * High-level orchestration for opening profiles respecting the Status Updates A/B flag and
 * friendship checks. Navigations are delegated to the appropriate screen navigators
 * (`ViewStatusProfileViewModel`, `UserProfileViewModel`); the regular user profile is opened
 * if Status Updates are disabled or the contact is not a friend.
 */
class ViewStatusProfileUserFlow(
    override val scope: Scope,
) : KoinScopeComponent {

    private val abTestingRepository: AbTestingRepository by inject()
    private val accountRepository: AccountRepository by inject()
    private val friendsRepository: FriendsRepository by inject()

    private val viewStatusProfile: ViewStatusProfileViewModel.Navigator by inject()
    private val userProfileNavigator: UserProfileViewModel.Navigator by inject()
    private val mainNavigationNavigator: MainNavigationViewModel.Navigator by inject()
    /**
     * The work runs in this injected scope, so viewStatusProfile returns before any navigation
     * happens, and cancelling that scope drops pending navigation.
     */
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Opens the profile of [accountId]: delegates to [ViewStatusProfileViewModel] if Status
     * Updates are enabled and the contact is a friend, otherwise delegates to
     * [UserProfileViewModel]. If [shouldChangeMainTab] is `true` and the user is authenticated,
     * also navigates to [preferredTab] after opening the status profile.
     */
    fun viewStatusProfile(
        accountId: AccountId,
        shouldChangeMainTab: Boolean = false,
        preferredTab: MainNavigationViewModel.Tab = MainNavigationViewModel.Tab.FRIENDS_AND_CHAT,
    ) {
        coroutineScope.launch {
            // first() suspends until the flow emits and takes only that single value, so later
            // changes to the flag do not re-route an open profile.
            val isStatusUpdatesEnabled = abTestingRepository.isStatusUpdatesEnabled().first()
            if (!isStatusUpdatesEnabled) {
                userProfileNavigator.navigateToProfile(accountId)
                return@launch
            }
            // This check runs only when the flag is on, so FriendsRepository is queried only for
            // accounts that could reach the status screen.
            val isFriend = friendsRepository.isFriend(accountId).first()
            if (!isFriend) {
                userProfileNavigator.navigateToProfile(accountId)
                return@launch
            }
            viewStatusProfile.navigateToViewStatusProfile(accountId)
            // Identity is read after the suspending status navigation completes. A null identity
            // suppresses the tab change even when shouldChangeMainTab is true.
            val isAuthenticated = accountRepository.identity.first() != null
            if (isAuthenticated && shouldChangeMainTab) {
                mainNavigationNavigator.navigateToMainNavigation(preferredTab)
            }
        }
    }
}
