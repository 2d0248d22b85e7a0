/*
 * Builds BlockedUsersViewModelImpl over a block repository that lists two block relations from
 * "me", to accounts a and b. It reads the rows of the view model's only section, taps unblock on
 * the second row, and checks that exactly one unblock reached the repository, for b.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.model.block.BlockRelation
import live.bunch.network.apiSuccess
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import org.junit.Assert.assertEquals
import org.junit.Test

class BlockedUsersTest {

    @Test
    fun `each blocked account is a row, and its unblock button unblocks that account`() = runTest {
        val unblocked = mutableListOf<AccountId>()
        val me = AccountId("me")
        // listBlockedAccounts yields the two relations, and every other block call succeeds and
        // records its first argument as the unblocked account. backgroundScope is cancelled when
        // runTest ends, so collectors started by the view model do not keep the test running.
        val viewModel = BlockedUsersViewModelImpl(
            userProfileRepository = fake { _, _ -> flowOf(null) },
            blockRepository = fake { name, args ->
                when (name) {
                    "listBlockedAccounts" -> flowOf(listOf(BlockRelation(me, AccountId("a"), Timestamp(1)), BlockRelation(me, AccountId("b"), Timestamp(2))))
                    else -> apiSuccess(Unit).also { unblocked += args[0] as AccountId }
                }
            },
            asyncExecutorProvider = executors(this),
            profileViewModelHelper = fake { _, _ -> null },
            userProfileNavigator = fake { _, _ -> Unit },
            scope = backgroundScope,
        )

        // single() throws unless sections emits exactly one section, and first() on items takes
        // the rows from its first emission.
        val rows = viewModel.sections.first().single().items.first()
        // rows[1] belongs to b, going by the order the repository listed the relations.
        rows[1].onUnblockTapped()
        advanceUntilIdle()

        // Checked after the tap, on the same list object that was read before it.
        assertEquals(2, rows.size)
        assertEquals(listOf(AccountId("b")), unblocked)
    }
}
