/*
 * Runs the account settings screen's actions. Logout and account deletion each run on their own
 * executor from the provider, with the default error handler. Blocked users only forwards to its
 * navigator. Deletion is a coroutine in the injected scope that awaits two confirmation screens in
 * order. It calls the repository only if both return true, and declining the second cancels this
 * screen's navigation result.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer

class MyAccountViewModelImpl(
    private val resultProducer: NavigationResultProducer<Unit>,
    private val accountRepository: AccountRepository,
    private val blockedUsersNavigator: BlockedUsersViewModel.Navigator,
    private val deleteAccountNavigator: ConfirmDeleteAccountViewModel.Navigator,
    private val secondDeleteAccountNavigator: SecondConfirmDeleteAccountViewModel.Navigator,
    private val scope: CoroutineScope,
    asyncExecutorProvider: AsyncExecutorProvider
) : MyAccountViewModel {

    /**
     * Each operation gets its own labelled executor, so logout and deletion are handled
     * separately.
     */
    private val logout = asyncExecutorProvider.newExecutor(
        label = "Logout",
        errorHandler = fallbackToDefaultErrorHandler(),
    )

    private val deleteAccount = asyncExecutorProvider.newExecutor(
        label = "DeleteAccount",
        errorHandler = fallbackToDefaultErrorHandler(),
    )

    override fun onLogoutTapped() {
        logout.executeAsync {
            accountRepository.logout().requireSuccess()
        }
    }

    override fun onBlockedUsersTapped() = blockedUsersNavigator.navigateToBlockedUsers()

    override fun onDeleteMyAccountTapped() {
        scope.launch {
            // Step 1: first confirmation
            val firstStep = deleteAccountNavigator.navigateToDeleteAccountPrompt()
            // Any value other than true, null included, ends the flow here without cancelling the
            // result producer.
            if (firstStep.value != true) {
                return@launch
            }

            // Step 2: second confirmation; declining cancels the screen result
            val secondStep = secondDeleteAccountNavigator.navigateToSecondDeleteAccountPrompt()
            if (secondStep.value != true) {
                resultProducer.cancel()
                return@launch
            }

            // Step 3: Actually delete the account
            deleteAccount.executeAsync {
                accountRepository.deleteAccount().requireSuccess()
            }
        }
    }
}
