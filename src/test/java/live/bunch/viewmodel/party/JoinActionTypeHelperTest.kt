/*
 * Checks which join action the helper picks for a party and for a friend. It uses its own
 * reflection-proxy fake that answers only the members it is given and fails on any other, so each
 * case shows exactly what the helper reads. `helper()` sets whether the party is joinable, whether
 * it is knocked, and the friend's presence. Each `actionType` flow is read for its first value by
 * blocking.
 */
package live.bunch.viewmodel.party

import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.Timestamp
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.viewmodel.presence.UserPresenceHelper
import org.junit.Assert.assertEquals
import org.junit.Test

class JoinActionTypeHelperTest {

    /** An implementation of [T] whose members answer from [answers] by name; other members are not called. */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            byName[method.name] ?: error("unexpected call ${method.name}")
        } as T
    }

    /**
     * Defaults: not joinable, not knocked, and no presence for the friend (a flow of null).
     */
    private fun helper(joinable: Boolean = false, knocked: Boolean = false, friendStatus: AccountPresenceStatus.Status? = null) =
        JoinActionTypeHelperImpl(
            accountRepository = fake("getIdentity" to flowOf(AccountId("me"))),
            userProfileRepository = fake(),
            partyRepository = fake(
                "partyDetails" to flowOf(null),
                "isPartyJoinableWithoutKnocking" to flowOf(joinable),
                "isPartyKnocked" to flowOf(knocked),
            ),
            spaceRepository = fake("getCurrentSpace" to flowOf(null), "spaceDetails" to flowOf(null)),
            friendsRepository = fake("friendPresence" to flowOf(friendStatus?.let { AccountPresenceStatus(AccountId("friend"), 1, it) })),
            userPresenceHelper = fake<UserPresenceHelper>("presence" to flowOf(UserPresenceHelper.Presence(null, null, null))),
        )

    private fun Flow<JoinActionType>.now() = runBlocking { first() }

    @Test
    fun aPartyIsJoinedDirectlyWhenOpenAndKnockedOnOtherwise() {
        val party = PartyId("p")
        // Joinable wins even when the party is also knocked.
        assertEquals(JoinActionType.JOIN, helper(joinable = true, knocked = true).actionType(party).now())
        // Knocked but not joinable gives a pending knock; neither gives a plain knock.
        assertEquals(JoinActionType.PENDING_KNOCK, helper(knocked = true).actionType(party).now())
        assertEquals(JoinActionType.KNOCK, helper().actionType(party).now())
    }

    @Test
    fun anOfflineFriendIsWavedAtAndAnOnlineFriendOutsideAPartyJoined() {
        val friend = AccountId("friend")
        // A friend who is offline with no last-seen time and a friend with no presence at all both
        // get a wave.
        assertEquals(JoinActionType.WAVE, helper(friendStatus = AccountPresenceStatus.Status.Offline(null)).actionType(friend).now())
        assertEquals(JoinActionType.WAVE, helper().actionType(friend).now())
        val online = AccountPresenceStatus.Status.Online(Timestamp(0), null, null, null)
        // An online friend with no party presence gets JOIN.
        assertEquals(JoinActionType.JOIN, helper(friendStatus = online).actionType(friend).now())
    }
}
