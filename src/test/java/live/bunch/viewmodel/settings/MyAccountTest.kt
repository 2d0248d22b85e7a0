/*
 * Resolves the My Account view model through ViewModelProvider.myAccountViewModel over a Koin root
 * scope. In that scope the account repository and both delete-account navigators log every call
 * into calls. The first argument is a fake that logs too, and its "cancel" entry marks an
 * abandoned deletion. Both prompts draw from the one answers queue, so the order of taps decides
 * which prompt gets which answer.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import live.bunch.core.di.ViewModelProvider
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.network.apiSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** My Account from its provider function: logging out, and deleting only after both confirmations. */
class MyAccountTest {

    @Test
    fun `logout logs out, and the account is deleted only after both prompts say yes`() = runTest {
        val calls = mutableListOf<String>()
        // Taken front first by whichever prompt asks. The first tap gets false at the first prompt
        // and stops there. The second gets true, then false at the second prompt, which logs
        // "cancel". The third gets true and true, which leads to deleteAccount. All five answers
        // are used.
        val answers = mutableListOf(false, true, false, true, true)
        val koin = koinApplication {
            modules(module {
                single<AccountRepository> { fake { name, _ -> calls += name; apiSuccess(Unit) } }
                single<AsyncExecutorProvider> { executors(this@runTest) }
                single<UserActionTracker> { fake { _, _ -> null } }
                single<BlockedUsersViewModel.Navigator> { fake { _, _ -> null } }
                single<ConfirmDeleteAccountViewModel.Navigator> { fake { name, _ -> calls += name; NavigationResult(answers.removeAt(0), null) } }
                single<SecondConfirmDeleteAccountViewModel.Navigator> { fake { name, _ -> calls += name; NavigationResult(answers.removeAt(0), null) } }
            })
        }.koin
        // this is the runTest scope, the same scope the executor provider is built over.
        val viewModel = ViewModelProvider(koin.scopeRegistry.rootScope)
            .myAccountViewModel(fake { name, _ -> calls += name }, this)

        viewModel.onLogoutTapped()
        // Each tap is run to idle before the next, so the three prompt sequences cannot interleave
        // and the answers are consumed in tap order.
        repeat(3) { viewModel.onDeleteMyAccountTapped(); advanceUntilIdle() }

        assertEquals(
            listOf(
                "logout",
                "navigateToDeleteAccountPrompt",
                "navigateToDeleteAccountPrompt", "navigateToSecondDeleteAccountPrompt", "cancel",
                "navigateToDeleteAccountPrompt", "navigateToSecondDeleteAccountPrompt", "deleteAccount",
            ),
            calls,
        )
    }
}
