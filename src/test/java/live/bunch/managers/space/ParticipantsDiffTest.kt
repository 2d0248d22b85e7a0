/*
 * Checks that ParticipantsDiffMapFlow turns pairs of current and previous party details into
 * joined, left and current participant sets, leaving out the account AccountRepository reports as
 * the user's own. That repository is read from a global Koin context that the test starts and
 * tearDown stops.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import live.bunch.model.AccountId
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.PartyMode
import live.bunch.model.PartyParticipant
import live.bunch.model.PartyPrivacyMode
import live.bunch.model.PartyStatus
import live.bunch.model.PartyType
import live.bunch.model.RtcUserId
import live.bunch.model.ShareCode
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.utils.CurrentAndPreviousTuple
import live.bunch.viewmodel.fake
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class ParticipantsDiffTest {

    /**
     * One participant per id, with the same id used as its account and as both Agora RTC ids.
     */
    private fun party(vararg ids: String) = PartyDetails(
        PartyId("p"), ShareCode.PartyCode("P"), PartyStatus.ACTIVE, PartyType.PRIVATE,
        PartyPrivacyMode(isLocked = false),
        ids.map { PartyParticipant(AccountId(it), RtcUserId.Agora(it), RtcUserId.Agora(it), null) },
        null, null, PartyMode.VIDEO,
    )

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test can start its own.
        stopKoin()
    }

    @Test
    fun joinedAndLeftAccountsLeaveOutTheOwnAccount() = runTest {
        // Every call on the fake answers flowOf(AccountId("me")), which is taken as the user's own
        // account.
        startKoin { modules(module { single<AccountRepository> { fake { _, _ -> flowOf(AccountId("me")) } } }) }
        val pairs = flowOf(
            CurrentAndPreviousTuple<PartyDetails?>(party("me", "a", "b"), null),
            CurrentAndPreviousTuple<PartyDetails?>(party("me", "b", "c"), party("me", "a", "b")),
        )
        val diffs = ParticipantsDiffMapFlow(pairs, SpacePartyParticipantsDiffingCoordinator())

        val ab = setOf(AccountId("a"), AccountId("b"))
        // First pair, with no previous details: a and b joined, nobody left, current a and b.
        // Second pair: c joined, a left, current b and c. "me" is in none of the sets.
        assertEquals(
            listOf(
                ParticipantsDiff(ab, emptySet(), ab),
                ParticipantsDiff(setOf(AccountId("c")), setOf(AccountId("a")), setOf(AccountId("b"), AccountId("c"))),
            ),
            diffs.toList(),
        )
    }
}
