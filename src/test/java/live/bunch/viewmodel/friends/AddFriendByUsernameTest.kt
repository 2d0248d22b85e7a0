/*
 * Drives the add-by-username view model through one accepted friend request, one refused request
 * and then an empty name. The repository fake records every argument it gets and fails once
 * failing is set, and the result producer logs each result, so the test checks both what was sent
 * and when the screen closed.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.network.ApiResult
import live.bunch.network.apiSuccess
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.friends.add_friends.AddFriendByUsernameViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class AddFriendByUsernameTest {

    @Test
    fun `sends the lowercased username and closes only when the request went through`() = runTest {
        // Holds every argument of every repository call, so two entries mean one argument per
        // send.
        val sent = mutableListOf<Any?>()
        val results = mutableListOf<String>()
        var failing = false
        val koin = koinApplication {
            modules(module {
                single<AsyncExecutorProvider> { executors(this@runTest) }
                single<UserProfileRepository> { fake { _, _ -> null } }
                single<FriendsRepository> {
                    fake { _, args ->
                        sent.addAll(args)
                        if (failing) ApiResult.Failure<Unit>(IllegalStateException("no such user")) else apiSuccess(Unit)
                    }
                }
                single<NavigationResultProducer<Unit>> { fake { name, _ -> results.add(name) } }
            })
        }.koin
        // Starts with "Alice" already typed, which enables sending.
        val viewModel = AddFriendByUsernameViewModelImpl("Alice", koin.scopeRegistry.rootScope)

        assertEquals(true, viewModel.isSendButtonEnabled.first())
        viewModel.onSendFriendRequestTapped()
        advanceUntilIdle()
        // From here on, each send fails.
        failing = true
        viewModel.onUsernameChanged("Bob")
        viewModel.onSendFriendRequestTapped()
        advanceUntilIdle()
        viewModel.onUsernameChanged("")

        assertEquals(listOf("alice", "bob"), sent)
        // Only one result: the failed send for "bob" leaves the screen open.
        assertEquals(listOf("produce"), results)
        assertEquals("", viewModel.username.value)
        // An empty name disables sending again.
        assertFalse(viewModel.isSendButtonEnabled.first())
    }
}
