/*
 * Runs `FriendsPartitionFlow` over one map of four friends with a fixed clock and checks that each
 * friend lands in exactly one bucket: in a party, online outside a party, still around, or
 * offline. The view model comes from a Koin root scope that holds only this clock, and it is
 * passed as the partition's second argument. The cut between still around and offline is tested
 * from both sides of 15 minutes.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.Timestamp
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.friend.PartyPresence
import live.bunch.model.space.Space
import live.bunch.platform.TimestampProvider
import live.bunch.viewmodel.party.modules.my_party.FriendsPartitionFlow
import live.bunch.viewmodel.party.modules.my_party.MyPartyModuleViewModelImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class FriendsPartitionTest {

    /**
     * Ten hours in milliseconds (36,000,000), so both offline timestamps below stay positive.
     */
    private val now = 10 * 60 * 60 * 1000L

    /**
     * Each friend's presence carries the friend's own id.
     */
    private fun friend(id: String, status: AccountPresenceStatus.Status) =
        FriendDetails(AccountId(id), Timestamp(0), AccountPresenceStatus(AccountId(id), 1, status))

    @Test
    fun `friends split into in a party, online, still around (seen within 15 minutes) and offline`() = runTest {
        val koin = koinApplication {
            modules(module { single<TimestampProvider> { object : TimestampProvider { override fun getCurrentTime() = Timestamp(now) } } })
        }.koin
        val viewModel = MyPartyModuleViewModelImpl(koin.scopeRegistry.rootScope)
        val friends = listOf(
            friend("inParty", AccountPresenceStatus.Status.Online(Timestamp(0), PartyPresence(PartyId("p1")), null, null)),
            friend("online", AccountPresenceStatus.Status.Online(Timestamp(0), null, null, null)),
            friend("recent", AccountPresenceStatus.Status.Offline(Timestamp(now - 5 * 60 * 1000L))),
            friend("gone", AccountPresenceStatus.Status.Offline(Timestamp(now - 60 * 60 * 1000L))),
        ).associateBy { it.friendAccountId }

        // The friends map is paired with no current space, and first() takes the single partition.
        val partition = FriendsPartitionFlow(flowOf(friends to null as Space?), viewModel).first()

        // Active parties are collected as a set of party ids from online friends' party presence.
        assertEquals(setOf(PartyId("p1")), partition.activeParties)
        assertEquals(listOf("online"), partition.onlineFriendsNotInParty.map { it.friendAccountId.rawValue })
        assertEquals(listOf("recent"), partition.stillAroundFriends.map { it.friendAccountId.rawValue })
        assertEquals(listOf("gone"), partition.offlineFriends.map { it.friendAccountId.rawValue })
    }
}
