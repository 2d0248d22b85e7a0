/*
 * Backs the update-status row of the select-activity list by combining the account's status
 * message with an A/B flag. Visibility of the status text comes from both sources, and the edit
 * and add icons are derived from that one flow as opposite values. A tap runs two navigations in
 * order on an injected coroutine scope.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isStatusUpdatesEnabled
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.profile.statusprofile.StatusProfileViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class UpdateStatusItemViewModelImpl(override val scope: Scope) : SelectActivityViewModel.UpdateStatusItemViewModel, KoinScopeComponent {
    /**
     * The fixed key makes list diffing treat this row as one item across every update.
     */
    override val diffableKey = DiffableKey("UpdateStatus")

    private val accountRepository by inject<AccountRepository>()
    private val abTestingRepository by inject<AbTestingRepository>()

    private val statusProfileNavigator by inject<StatusProfileViewModel.Navigator>()
    private val mainNavigationNavigator by inject<MainNavigationViewModel.Navigator>()
    private val profileViewModelHelper by inject<ProfileViewModelHelper>()
    private val coroutineScope by inject<CoroutineScope>()
    private val editStatusIconVisible = isStatusTextVisible().map { it }
    /**
     * The add icon is the inverse of the status text's visibility, so it also shows when the flag
     * is off. For example, flag off with message "hi" gives visible false, edit false and add
     * true.
     */
    private val addStatusIconVisible = isStatusTextVisible().map { !it }

    override val profilePicture
        get() = profileViewModelHelper.currentUser.diffableProfilePicture

    override val statusText: Flow<String?>
        get() = accountRepository.statusUpdate.map {
            it?.message
        }

    override fun isStatusTextVisible(): Flow<Boolean> {
        // Emits only after both flows have emitted. For example, enabled with text "  " gives
        // false, because blank counts as empty.
        return combine(statusText, abTestingRepository.isStatusUpdatesEnabled()) { text, isEnabled ->
            isEnabled && !text.isNullOrBlank()
        }
    }

    override fun isEditStatusIconVisible(): Flow<Boolean> {
        return editStatusIconVisible
    }

    override fun isAddStatusIconVisible(): Flow<Boolean> {
        return addStatusIconVisible
    }

    override fun onItemTapped() {
        // Both calls run in order in one coroutine, so the tab switch happens after the
        // status-profile navigation returns.
        coroutineScope.launch {
            statusProfileNavigator.navigateToStatusProfile(true)
            mainNavigationNavigator.navigateToMainNavigation(MainNavigationViewModel.Tab.SELECT_ACTIVITY)
        }
    }

}
