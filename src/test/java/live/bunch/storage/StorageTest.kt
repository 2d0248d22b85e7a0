package live.bunch.storage

import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.bunch.core.OsContext
import live.bunch.model.AccountId
import live.bunch.model.Contact
import live.bunch.model.FeatureToken
import live.bunch.model.GameKey
import live.bunch.model.GameSelection
import live.bunch.model.GameSessionId
import live.bunch.model.GameStatus
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.PartyMode
import live.bunch.model.PartyParticipant
import live.bunch.model.PartyPrivacyMode
import live.bunch.model.PartyStatus
import live.bunch.model.PartyType
import live.bunch.model.RtcUserId
import live.bunch.model.ShareCode
import live.bunch.model.Timestamp
import live.bunch.model.UserGameStatus
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.block.BlurStatus
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceName
import live.bunch.platform.TimestampProvider
import live.bunch.storage.blur_status.BlurStatusStorageImpl
import live.bunch.storage.contacts.ContactsStorageImpl
import live.bunch.storage.db.BunchDb
import live.bunch.storage.feature_discovery.FeatureDiscoveryStorageImpl
import live.bunch.storage.games.GameLocalMetadataStorageImpl
import live.bunch.storage.notifications.NotificationMetadataStorageImpl
import live.bunch.storage.party.PartyStorageImpl
import live.bunch.storage.space.PendingSpaceExitStorage.PendingExit
import live.bunch.storage.space.PendingSpaceExitStorageImpl
import live.bunch.storage.terms_of_use.TermsOfUseStorageImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val dbAccess = DbAccess(object : DriverFactory {
        override fun createDriver() =
            AndroidSqliteDriver(BunchDb.Schema, RuntimeEnvironment.getApplication(), null)
    })
    private val clock = object : TimestampProvider {
        override fun getCurrentTime() = Timestamp(5_000)
    }
    private val alice = AccountId("alice")
    private val bob = AccountId("bob")

    @Test
    fun blurStatusDefaultsToUndeterminedAndUnblurWinsInOneUpdate() = runBlocking {
        val storage = BlurStatusStorageImpl(dbAccess, clock)
        val unknown = storage.blurStatus(alice).first()
        assertEquals(BlurStatus.NOT_DETERMINED, unknown.value)
        assertEquals(0L, unknown.lastUpdatedTimestamp.epochMs)

        storage.update(blurredIds = listOf(alice, bob), unblurredIds = listOf(bob))
        assertEquals(BlurStatus.BLURRED, storage.blurStatus(alice).first().value)
        val unblurred = storage.blurStatus(bob).first()
        assertEquals(BlurStatus.UNBLURRED, unblurred.value)
        assertEquals(5_000L, unblurred.lastUpdatedTimestamp.epochMs)
    }

    @Test
    fun pendingSpaceExitKeepsTogglesWithinAnInstanceAndResetsOnANewOne() = runBlocking {
        val storage = PendingSpaceExitStorageImpl(dbAccess)
        fun exit(instance: String, users: Int, microphone: Boolean) = PendingExit(
            SpaceInstanceId(instance), false, null, SpaceName("Lounge"), null, users, 0, 0, 0,
            microphone, false, null, 0,
        )
        storage.updatePendingSpaceExit(exit("one", 3, microphone = true))
        storage.updatePendingSpaceExit(exit("one", 4, microphone = false))
        assertEquals(exit("one", 4, microphone = true), storage.getPendingSpaceExit())

        storage.updatePendingSpaceExit(exit("two", 1, microphone = false))
        assertEquals(exit("two", 1, microphone = false), storage.getPendingSpaceExit())

        storage.updatePendingSpaceExit(null)
        assertNull(storage.getPendingSpaceExit())
    }

    @Test
    fun notificationMetadataSettersKeepTheOtherValue() = runBlocking {
        val storage = NotificationMetadataStorageImpl(dbAccess)
        assertNull(storage.isClubAccessInitiallyApproved().first())
        storage.setIsClubAccessInitiallyApproved(true)
        storage.setLastFriendRequestsBannerDismissTime(Timestamp(42))
        assertEquals(true, storage.isClubAccessInitiallyApproved().first())
        assertEquals(42L, storage.getLastFriendRequestsBannerDismissTime().first().epochMs)

        storage.clearStorage()
        assertEquals(0L, storage.getLastFriendRequestsBannerDismissTime().first().epochMs)
    }

    @Test
    fun gameMetadataWritesKeepTheOtherField() = runBlocking {
        val storage = GameLocalMetadataStorageImpl(dbAccess)
        val chess = GameKey("chess")
        storage.setGameUserId(chess, alice)
        storage.setLastLaunchedTimestamp(chess, Timestamp(7))
        assertEquals(alice, storage.getLocalUserId(chess))
        val launched = storage.getLastLaunchedTimestamps(listOf(chess, GameKey("go"))).first()
        assertEquals(mapOf(chess to 7L), launched.mapValues { it.value.epochMs })
    }

    @Test
    fun featureDiscoveryCountsUpAndResets() = runBlocking {
        val storage = FeatureDiscoveryStorageImpl(dbAccess)
        val feature = FeatureToken("clubs")
        storage.markFeatureDiscovered(feature)
        storage.markFeatureDiscovered(feature)
        assertEquals(2, storage.discoveredCount(feature).first())
        storage.markFeatureUndiscovered(feature)
        assertEquals(0, storage.discoveredCount(feature).first())
    }

    @Test
    fun termsOfUseAndContactsAreKeptPerId() = runBlocking {
        val terms = TermsOfUseStorageImpl(dbAccess)
        terms.setAcceptedTermsOfUseVersion(alice, "v2")
        assertEquals("v2", terms.latestAcceptedTermsOfUseVersion(alice).first())
        assertNull(terms.latestAcceptedTermsOfUseVersion(bob).first())

        val contacts = ContactsStorageImpl(dbAccess, clock)
        contacts.dismissContactRecommendation(Contact.Id("1"))
        contacts.contactInvitationSent(Contact.Id("2"))
        assertEquals(setOf(Contact.Id("1")), contacts.dismissedContactRecommendations.first())
        assertEquals(5_000L, contacts.contactInvitationTimestamp(Contact.Id("2")).first()?.epochMs)
        contacts.clearAll()
        assertEquals(emptySet<Contact.Id>(), contacts.dismissedContactRecommendations.first())
        assertNull(contacts.contactInvitationTimestamp(Contact.Id("2")).first())
    }

    @Test
    fun partyReadsBackAsWrittenAndAnUpdateDropsOldParticipantsAndActivity() = runBlocking {
        val storage = PartyStorageImpl(dbAccess, clock)
        fun participant(id: AccountId, status: UserGameStatus?) =
            PartyParticipant(id, RtcUserId.Agora("app-${id.rawValue}"), RtcUserId.Agora("sdk-${id.rawValue}"), status)
        val party = PartyDetails(
            PartyId("p1"), ShareCode.PartyCode("ABC"), PartyStatus.ACTIVE, PartyType.PRIVATE,
            PartyPrivacyMode(isLocked = true),
            listOf(participant(bob, null), participant(alice, UserGameStatus(GameKey("chess"), GameStatus.IN_GAME))),
            ActivityDetails.Game(GameSelection(GameKey("chess"), GameSessionId("s1"), alice)),
            null, PartyMode.VIDEO,
        )
        storage.update(listOf(party))
        val stored = storage.party(party.id).first()
        assertEquals(party, stored?.value)
        assertEquals(5_000L, stored?.lastUpdatedTimestamp?.epochMs)

        val smaller = party.copy(participants = party.participants.take(1), selectedActivity = null)
        storage.update(listOf(smaller))
        assertEquals(smaller, storage.party(party.id).first()?.value)
        storage.clearStorage()
        assertNull(storage.party(party.id).first())
    }

    @Test
    fun platformDriverUpgradesAVersion41DatabaseFile() = runBlocking {
        val osContext = OsContext(RuntimeEnvironment.getApplication())
        val old = platformDriverFactory(osContext, null).createDriver()
        listOf("terms_of_use", "game_local_metadata", "dismissed_contact_recommendation",
            "sent_contact_invitation", "notification_metadata").forEach {
            old.execute(null, "DROP TABLE $it", 0)
        }
        old.execute(null, "PRAGMA user_version = 41", 0)
        old.close()

        val upgraded = DbAccess(platformDriverFactory(osContext, null))
        NotificationMetadataStorageImpl(upgraded).setIsClubAccessInitiallyApproved(true)
        assertEquals(true, NotificationMetadataStorageImpl(upgraded).isClubAccessInitiallyApproved().first())
    }
}
