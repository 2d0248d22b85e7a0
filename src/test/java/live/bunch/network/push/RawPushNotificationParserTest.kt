/*
 * Checks how RawPushNotificationParserImpl turns a raw string-keyed map into a typed
 * PushNotification, or into null when a needed key is missing or malformed. The parse helper
 * always adds a notification id and a sending account, so each case varies only the type code and
 * the keys that type needs.
 */
package live.bunch.network.push

import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.PushNotification
import live.bunch.model.PushNotificationId
import live.bunch.model.RawPushNotification
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubRole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RawPushNotificationParserTest {
    private val parser = RawPushNotificationParserImpl()
    private val id = PushNotificationId("n")
    private val sender = AccountId("a")

    private fun parse(vararg data: Pair<String, Any?>) =
        parser.parse(RawPushNotification(mapOf("id" to "n", "account_id" to "a", *data)))

    @Test
    fun `the type is read from its text, and a missing or bad type, id or account is no notification`() {
        assertEquals(PushNotification.FriendRequestReceived(id, sender), parse("type" to "1"))
        assertNull(parse("type" to "x"))
        // The type must be text: the integer 1 is rejected even though the string "1" is accepted
        // above.
        assertNull(parse("type" to 1))
        assertNull(parse("type" to "99"))
        // These two maps skip the helper, because the helper always adds both the notification id
        // and the account id.
        assertNull(parser.parse(RawPushNotification(mapOf("type" to "1", "account_id" to "a"))))
        assertNull(parser.parse(RawPushNotification(mapOf("type" to "1", "id" to "n"))))
    }

    @Test
    fun `a party notification needs its party, a friend coming online does not`() {
        assertEquals(PushNotification.PartyKnocked(id, PartyId("p"), sender), parse("type" to "10", "party_id" to "p"))
        assertNull(parse("type" to "10"))
        assertEquals(PushNotification.FriendCameOnline(id, sender, null), parse("type" to "20"))
    }

    @Test
    fun `club activity splits its accounts on commas and a role change knows only codes 0, 1 and 3`() {
        // The ids are split on commas without trimming, so "x, y" gives "x" and " y" with its
        // leading space.
        assertEquals(
            PushNotification.ActivityInClub(id, ClubId("c"), listOf(AccountId("x"), AccountId(" y"))),
            parse("type" to "27", "club_id" to "c", "active_account_ids" to "x, y"),
        )
        assertEquals(
            PushNotification.ClubRoleChanged(id, ClubId("c"), sender, ClubRole.OWNER),
            parse("type" to "29", "club_id" to "c", "new_club_role" to "3"),
        )
        // Role code 2 is not one of the known codes and drops the whole notification, while code 3
        // above gives the owner role.
        assertNull(parse("type" to "29", "club_id" to "c", "new_club_role" to "2"))
    }

    @Test
    fun `friends joined together keep only the text account ids and default to no more friends`() {
        // The non-text 5 in the list is dropped without failing the notification, and the final
        // flag defaults to false when no key sets it.
        assertEquals(
            PushNotification.JoinedSpaceInstanceWithFriends(id, listOf(AccountId("x")), false),
            parse("type" to "18", "account_ids" to listOf("x", 5)),
        )
    }
}
