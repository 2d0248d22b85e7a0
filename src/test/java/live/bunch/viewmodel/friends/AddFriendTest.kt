/*
 * Checks that the add button accepts a pending request from sam, and otherwise sends a new one
 * carrying the context from the supplied provider. Each view model gets a repository fake that
 * reports sam as not a friend, returns the given list as both fields of the pending requests, and
 * logs every other call with all but its first argument.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import live.bunch.model.AccountId
import live.bunch.model.FriendRequestContext
import live.bunch.model.FriendState
import live.bunch.model.Timestamp
import live.bunch.model.friend.FriendRequestItem
import live.bunch.model.friend.PendingFriendRequests
import live.bunch.network.apiSuccess
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import org.junit.Assert.assertEquals
import org.junit.Test

class AddFriendTest {

    private val sam = AccountId("sam")

    @Test
    fun `add accepts a request from them, otherwise sends one with the context`() = runTest {
        val calls = mutableListOf<String>()
        fun viewModel(waitingOnMe: List<FriendRequestItem>) = AddFriendViewModelImpl(
            sam,
            { FriendRequestContext.BROWSE },
            fake { name, args ->
                when (name) {
                    "isFriend" -> flowOf(false)
                    "getPendingFriendRequests" -> flowOf(PendingFriendRequests(waitingOnMe, waitingOnMe))
                    else -> apiSuccess(Unit).also { calls += "$name ${args.drop(1)}" }
                }
            },
            executors(this),
            fake { _, _ -> Unit },
        )
        val request = FriendRequestItem(sam, Timestamp(1))

        val asked = viewModel(listOf(request))
        assertEquals(FriendState.PENDING_WAITING_ON_ME, asked.friendState.first())
        asked.onAddButtonTapped()
        // With no pending request, this tap sends one with BROWSE.
        viewModel(emptyList()).onAddButtonTapped()
        // Runs the work of both taps; calls keeps them in tap order.
        advanceUntilIdle()

        assertEquals(listOf("acceptFriendRequest []", "sendFriendRequest [BROWSE]"), calls)
    }
}
