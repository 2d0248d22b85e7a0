/*
 * Checks the protobuf-to-model mappers and how wrapRequest maps errors. Messages are built with
 * generated builders or, where needed, by writing the wire form field by field with wire() and
 * reading it with the target type's parser, so the tests fix the field numbers the mappers read.
 * Each test asserts the model produced, including the defaults used when fields are missing or
 * hold an unknown value.
 */
package live.bunch.network

import com.google.protobuf.CodedOutputStream
import com.google.protobuf.Duration
import com.google.protobuf.MessageLite
import com.google.protobuf.Timestamp
import io.grpc.Metadata as GrpcMetadata
import java.io.ByteArrayOutputStream
import io.grpc.Status
import io.grpc.StatusException
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.runBlocking
import live.bunch.app.account.v1.GetParentalControlsResponse
import live.bunch.app.account.v1.ParentalControlsDetails
import live.bunch.app.session.v2.RemovedFromSpaceInstance
import live.bunch.app.session.v2.StreamSessionUpdatesResponse
import live.bunch.app.session.v2.VoiceMonitoringStatusUpdated
import live.bunch.model.GameKey
import live.bunch.model.GameSelection
import live.bunch.model.GameSessionId
import live.bunch.model.PartyStatus
import live.bunch.model.RtcUserId
import live.bunch.model.shop.CurrencyDetails
import live.bunch.model.shop.PurchaseDetails
import live.bunch.model.shop.ShopItemSKU
import live.bunch.model.space.SpaceInstanceId
import live.bunch.network.session.SessionUpdateResponse
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.PingId
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubProfile
import live.bunch.model.ColorHex
import live.bunch.model.chat.GroupRole
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.safety.AccountRestrictionDetails
import live.bunch.model.chat.GroupMember
import live.bunch.model.v1.OnlinePresence
import live.bunch.network.errors.GrpcError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MappersTest {
    /**
     * A protobuf Timestamp from seconds and nanos.
     */
    private fun timestamp(seconds: Long, nanos: Int = 0) =
        Timestamp.newBuilder().setSeconds(seconds).setNanos(nanos).build()

    /** The hand-written messages have no setters: they are read from the wire form, as the server sends them. */
    private fun wire(write: CodedOutputStream.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        // CodedOutputStream buffers writes, so without flush the returned bytes could be
        // incomplete.
        CodedOutputStream.newInstance(out).apply(write).flush()
        return out.toByteArray()
    }

    /**
     * The receiver only picks the message type whose parser reads the bytes; the cast is unchecked
     * because parserForType is not typed to T.
     */
    private fun <T : MessageLite> T.parse(bytes: ByteArray): T {
        @Suppress("UNCHECKED_CAST")
        return parserForType.parseFrom(bytes) as T
    }

    @Test
    fun `a temporary ban keeps its duration and start, any other restriction is a termination`() {
        // Field 1 is pending review, field 3 a 7200 s duration (two hours), and field 4 the start
        // at 1_700_000_000 s plus 500_000_000 ns, that is 1_700_000_000_500 ms.
        val tempBan = wire {
            writeBool(1, true)
            writeMessage(3, Duration.newBuilder().setSeconds(7200).build())
            writeMessage(4, timestamp(1_700_000_000, 500_000_000))
        }
        // The temp-ban message is nested as field 1 of the restriction details.
        val ban = live.bunch.app.account.v1.AccountRestrictionDetails.getDefaultInstance()
            .parse(wire { writeByteArray(1, tempBan) })
            .toModel()
        assertEquals(
            AccountRestrictionDetails.AccountTempBanDetails(
                pendingReview = true,
                banDuration = 2.hours,
                appliedAsOf = live.bunch.model.Timestamp(1_700_000_000_500),
                isIndefinite = false,
            ),
            ban,
        )
        // With no restriction kind set, the mapper gives a termination.
        assertEquals(
            AccountRestrictionDetails.AccountStatusTerminated,
            live.bunch.app.account.v1.AccountRestrictionDetails.getDefaultInstance().toModel(),
        )
    }

    @Test
    fun `parental controls are absent unless the response carries details`() {
        // With no details in the response, the model has none.
        assertNull(GetParentalControlsResponse.getDefaultInstance().toModel().parentalControlsDetails)
        val details = GetParentalControlsResponse.newBuilder()
            .setParentalControlsDetails(ParentalControlsDetails.newBuilder().setIsAcceptingFriendRequestsPinLocked(true))
            .build()
            .toModel()
            .parentalControlsDetails!!
        // The pin lock maps to the passcode lock, and the flag that was not set stays false.
        assertTrue(details.isAcceptingFriendRequestsPasscodeLocked)
        assertFalse(details.arePublicSpacesDisabled)
    }

    @Test
    fun `presence is online with its party, otherwise offline`() {
        val onlinePresence = OnlinePresence.newBuilder()
            .setOnlineSince(timestamp(10))
            .setPartyId(PartyId("p").toProto())
            .build()
        // Field 1 is the account, 2 the version and 4 the online presence; onlineSince of 10 s
        // becomes 10_000 ms.
        val online = live.bunch.model.v1.AccountPresenceStatus.getDefaultInstance().parse(
            wire {
                writeMessage(1, AccountId("a").toProto())
                writeInt64(2, 2)
                writeMessage(4, onlinePresence)
            }
        ).toModel()
        assertEquals(AccountId("a"), online.accountId)
        assertEquals(2, online.version)
        val status = online.status as AccountPresenceStatus.Status.Online
        assertEquals(live.bunch.model.Timestamp(10_000), status.onlineSince)
        assertEquals(PartyId("p"), status.partyPresence!!.partyId)
        assertNull(status.integratedGamePresence)

        // A message with no status maps to Offline with no lastSeen.
        val unknown = live.bunch.model.v1.AccountPresenceStatus.getDefaultInstance().toModel().status
        assertNull((unknown as AccountPresenceStatus.Status.Offline).lastSeen)
    }

    @Test
    fun `a blank club description is sent as none and read back as null`() {
        // The blank description " " is not set on the proto and comes back as null.
        val proto = ClubProfile("Club", " ", ClubIcon("x", ColorHex("#FFFFFF"))).toProto()
        assertFalse(proto.hasDescription())
        assertEquals(ClubProfile("Club", null, ClubIcon("x", ColorHex("#FFFFFF"))), proto.toModel())
    }

    @Test
    fun `a group member of no known role is a plain member`() {
        val member = wire {
            writeMessage(1, AccountId("m").toProto())
            // Role value 7 is not a known role, so the member is read as a plain MEMBER.
            writeEnum(2, 7)
        }
        // The member is nested as field 4 of Group.
        val group = live.bunch.model.v1.Group.parseFrom(wire { writeByteArray(4, member) }).toModel()
        assertEquals(listOf(GroupMember(AccountId("m"), GroupRole.MEMBER)), group.members)
    }

    @Test
    fun `the answer to a server ping carries its id back`() {
        // The ping id's bytes are carried over unchanged into the pong.
        val pong = live.bunch.network.session.SessionUpdateRequest.ClientPong(PingId(byteArrayOf(1, 2, 3))).toProto()
        assertEquals(listOf<Byte>(1, 2, 3), pong.pong.pingId.toByteArray().toList())
    }

    @Test
    fun `a party's participants, status and game come from its details, an activity of unknown kind is none`() {
        val game = live.bunch.model.v1.GameSelection.newBuilder()
            .setGameKey(live.bunch.model.v1.GameKey.newBuilder().setKey("g").build())
            .setGameSessionId("s")
            .build()
        val party = live.bunch.model.v1.PartyDetails.newBuilder()
            .setId(PartyId("p").toProto())
            .setCode("ABC")
            .addParticipants(
                live.bunch.model.v1.PartyParticipant.newBuilder()
                    .setAccountId(AccountId("a").toProto())
                    .setAppRtcUserId(live.bunch.model.v1.AgoraUid.getDefaultInstance().parse(wire { writeString(1, "7") }))
            )
            .setStatus(live.bunch.model.v1.PartyStatus.PARTY_STATUS_ACTIVE)
            .setSelectedActivity(live.bunch.model.v1.ActivityDetails.getDefaultInstance().parse(wire { writeMessage(1, game) }))
            .build()
            .toModel()
        assertEquals(PartyStatus.ACTIVE, party.status)
        assertEquals(RtcUserId.Agora("7"), party.participants.single().appRtcUserId)
        assertEquals(GameSelection(GameKey("g"), GameSessionId("s"), null), party.selectedGame)
        assertTrue(party.isGameSessionLinked)
        // An activity with no kind set maps to null.
        assertNull(live.bunch.model.v1.ActivityDetails.getDefaultInstance().toModel())
    }

    @Test
    fun `session updates the client does not act on are skipped, a kick names the kicker`() {
        val removed = RemovedFromSpaceInstance.newBuilder()
            .setSpaceInstanceId(SpaceInstanceId("i").toProto())
            .setReason(RemovedFromSpaceInstance.Reason.REASON_KICKED)
            .setKickerId(AccountId("k").toProto())
            .build()
        // Field 9 is removal from a space; the kicked reason carries the kicker's account.
        val update = StreamSessionUpdatesResponse.getDefaultInstance().parse(wire { writeMessage(9, removed) }).toModel()
        assertEquals(
            SessionUpdateResponse.RemovedFromSpace(SpaceInstanceId("i"), SessionUpdateResponse.RemovedFromSpace.Reason.Kicked(AccountId("k"))),
            update,
        )
        // Field 61, the voice-monitoring update, maps to null, so the client skips it.
        val voiceMonitoring = StreamSessionUpdatesResponse.getDefaultInstance()
            .parse(wire { writeMessage(61, VoiceMonitoringStatusUpdated.getDefaultInstance()) })
        assertNull(voiceMonitoring.toModel())
    }

    @Test
    fun `a store item with a token cost is bought with tokens, any other through the app store by its SKU`() {
        // Field 1 of SKU is its string; the purchase goes through the SKU when there is no token
        // cost.
        val sku = live.bunch.model.v1.SKU.getDefaultInstance().parse(wire { writeString(1, "bundle") })
        val bySku = live.bunch.model.v1.StoreItemMetaData.newBuilder().setSku(sku).build().toModel().purchaseDetails
        assertEquals(ShopItemSKU("bundle"), (bySku as PurchaseDetails.Sku).sku)
        // Field 1 of CurrencyDetails is the amount, 30 here.
        val cost = live.bunch.model.v1.CurrencyDetails.getDefaultInstance().parse(wire { writeInt32(1, 30) })
        val byTokens = live.bunch.model.v1.StoreItemMetaData.newBuilder().setTokenCost(cost).build().toModel().purchaseDetails
        assertEquals(CurrencyDetails(30), (byTokens as PurchaseDetails.TokenCost).tokenCost)
    }

    @Test
    fun `a gRPC status error becomes a GrpcError failure that keeps the text trailers`() = runBlocking {
        // An ASCII text trailer, the form the maintenance check reads.
        val trailers = GrpcMetadata().apply {
            put(GrpcMetadata.Key.of("maintenance-mode", GrpcMetadata.ASCII_STRING_MARSHALLER), "true")
        }
        // wrapRequest catches the StatusException and returns a failure instead of throwing.
        val result = wrapRequest<Unit> { throw StatusException(Status.UNAVAILABLE, trailers) }
        val error = (result as ApiResult.Failure).reason as GrpcError
        assertEquals(GrpcError.Status.UNAVAILABLE, error.status)
        // The status and the text trailer both reach GrpcError.
        assertEquals(listOf(Metadata.Item("maintenance-mode", "true")), error.trailers.items)
    }
}
