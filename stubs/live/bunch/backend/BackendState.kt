// Part of the backend stand-in (BackendServer): what the app has sent, kept in memory (accounts and
// their tokens, profiles, avatars, friends and requests, blocks and reports, settings, parties,
// spaces and their instances, clubs and groups), the catalogues a test seeds (games and their groups, home themes,
// the avatar editor's items, videos, the store, the current version's details; empty by default), the messages built from it, and
// the session streams that are told what changes.
package live.bunch.backend

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import live.bunch.app.session.v2.StreamSessionUpdatesResponse
import live.bunch.app.store.v1.GetStoreCatalogResponse
import live.bunch.model.v1.AccountId
import live.bunch.model.v1.AccountPresenceStatus
import live.bunch.model.v1.AgoraUid
import live.bunch.model.v1.AssetId
import live.bunch.model.v1.AvatarEditorCategories
import live.bunch.model.v1.ClientAppVersionDetails
import live.bunch.model.v1.EditorComponent
import live.bunch.model.v1.GameDetails
import live.bunch.model.v1.ClubId
import live.bunch.model.v1.OfflinePresence
import live.bunch.model.v1.OnlinePresence
import live.bunch.model.v1.PartyDetails
import live.bunch.model.v1.PartyId
import live.bunch.model.v1.PartyMode
import live.bunch.model.v1.PartyParticipant
import live.bunch.model.v1.PartyPrivacyMode
import live.bunch.model.v1.PartyStatus
import live.bunch.model.v1.ProfilePicture
import live.bunch.model.v1.RTCAuthToken
import live.bunch.model.v1.SpaceCustomization
import live.bunch.model.v1.SpaceCustomizationDetails
import live.bunch.model.v1.SpaceDetails
import live.bunch.model.v1.SpaceId
import live.bunch.model.v1.SpaceInstanceCode
import live.bunch.model.v1.SpaceInstanceDetails
import live.bunch.model.v1.SpaceInstanceId
import live.bunch.model.v1.SpaceInstanceParticipant
import live.bunch.model.v1.SpaceInstanceStatus
import live.bunch.model.v1.SpaceName
import live.bunch.model.v1.SpaceTheme
import live.bunch.model.v1.SpaceType
import live.bunch.model.v1.UserProfile
import live.bunch.model.v1.YouTubeVideoDetails

class Account(val id: String, var displayName: String, val accountType: Int, val age: Int) {
    var username = ""
    var deleted = false
    val settings = mutableMapOf<String, Boolean>()
    var fcmToken = ""
    var locale = ""
    var parentalPin: ByteString? = null
    var parentalDetails: ByteString? = null
    var failedPinChecks = 0
    var phoneNumber = ""
    val contacts = mutableListOf<Read>()
    var sessions = 0 // open session streams
    val online get() = sessions > 0
    var lastSeen = 0L
    var onlineSince = 0L
    var presenceVersion = 0L
    val avatars = linkedMapOf<String, ByteString>() // avatar id -> AvatarAppearance bytes
    var currentAvatar: String? = null
    val avatarImages = mutableMapOf<String, String>() // avatar id -> image url
    val blocked = linkedMapOf<String, Long>()
    val unblurred = mutableSetOf<String>()
    val rejectedSuggestions = mutableSetOf<String>()
    var tosWarningAcknowledged = false
    var partyId: String? = null
    var instanceId: String? = null
    var mediaSettings: ByteString? = null
    var tokenBalance = 0
    val activeDays = sortedSetOf<Long>() // days (since the epoch, UTC) the account made a call
    val rewardClaims = mutableMapOf<String, Long>() // reward id -> day of its last claim
    val dashPrompts = mutableListOf<String>() // the Dash assistant session's prompts
    val ownedComponents = linkedMapOf<String, EditorComponent>() // bought in the store, by component id
    val ownedThemes = linkedMapOf<String, SpaceTheme>() // bought in the store, by space theme id
}

class Party(val id: String, val code: String, var instanceId: String?) {
    val members = mutableListOf<String>()
    var locked = false
    var activity: ByteString? = null // ActivityDetails bytes
    val knocks = mutableSetOf<String>()
    val admitted = mutableSetOf<String>()
}

class Space(val id: String, val type: SpaceType, val name: String, val ownerId: String?, val clubId: String?) {
    val capacity = 16
    var mapId: String? = null // the home theme's map (an asset id), once one is chosen
    val customizations = linkedMapOf<String, SpaceCustomization>()
}

class Instance(val id: String, val spaceId: String, val code: String, val created: Long) {
    val participants = mutableListOf<String>()
    val parties = mutableListOf<String>()
}

class Club(val id: String, var profile: ByteString, val ownerId: String) {
    val members = linkedMapOf<String, Int>() // account -> ClubRole number
    val invitations = linkedMapOf<String, String>() // invitee -> inviter
    var spaceId = ""
}

class Group(val id: String, val type: Int, var name: String, val clubId: String?) {
    val members = linkedMapOf<String, Int>() // account -> GroupRole number
}

class PartyInvitation(val inviter: String, val partyId: String, val expires: Long)

class BackendState(private val clock: () -> Long = System::currentTimeMillis) {
    val accounts = ConcurrentHashMap<String, Account>()
    val logins = ConcurrentHashMap<String, String>() // third-party token -> account
    val accessTokens = ConcurrentHashMap<String, String>()
    val refreshTokens = ConcurrentHashMap<String, String>()
    val phoneCodes = ConcurrentHashMap<String, String>() // "account:number" -> code sent
    val friendships = ConcurrentHashMap<Pair<String, String>, Long>() // both orders
    val friendRequests = ConcurrentHashMap<Pair<String, String>, Long>() // requestor to invited
    val reports = mutableListOf<Triple<String, String, Int>>()
    val parties = ConcurrentHashMap<String, Party>()
    val partyInvitations = ConcurrentHashMap<String, MutableList<PartyInvitation>>()
    val spaces = ConcurrentHashMap<String, Space>()
    val instances = ConcurrentHashMap<String, Instance>()
    val clubs = ConcurrentHashMap<String, Club>()
    val clubTokens = ConcurrentHashMap<String, Triple<String, String, Long>>() // token -> club, inviter, expiry
    val groups = ConcurrentHashMap<String, Group>()
    val homeThemes = CopyOnWriteArrayList<SpaceTheme>() // the themes any home space may take
    @Volatile var editorCategories: AvatarEditorCategories = AvatarEditorCategories.getDefaultInstance()
    val games = CopyOnWriteArrayList<GameDetails>() // the game catalogue, which a party may select from
    val gameGroups = ConcurrentHashMap<String, List<String>>() // game group id ("trending", "to-discover") -> game keys, first first
    val youTubeVideos = CopyOnWriteArrayList<YouTubeVideoDetails>() // the trending videos, also searched by title
    @Volatile var storeCatalog: GetStoreCatalogResponse = GetStoreCatalogResponse.getDefaultInstance()
    @Volatile var versionDetails: ClientAppVersionDetails = ClientAppVersionDetails.getDefaultInstance() // the current version's, what's new in it
    private val streams = ConcurrentHashMap<String, MutableSharedFlow<StreamSessionUpdatesResponse>>()

    fun now() = clock()
    fun newId(): String = UUID.randomUUID().toString()
    fun newCode(): String = UUID.randomUUID().toString().filter { it.isLetterOrDigit() }.take(6).uppercase()

    // Accounts and tokens

    fun account(token: String?): Account? = token?.let { accessTokens[it] }?.let { accounts[it] }?.takeUnless { it.deleted }

    /** A new token pair for [accountId]: (access, refresh). */
    fun issueTokens(accountId: String): Pair<String, String> {
        val access = "access-" + newId()
        val refresh = "refresh-" + newId()
        accessTokens[access] = accountId
        refreshTokens[refresh] = accountId
        return access to refresh
    }

    fun revokeTokens(accountId: String) {
        accessTokens.values.removeIf { it == accountId }
        refreshTokens.values.removeIf { it == accountId }
    }

    // Friends

    fun areFriends(a: String, b: String) = friendships.containsKey(a to b)
    fun friendsOf(a: String): List<String> = friendships.keys.filter { it.first == a }.map { it.second }
    fun isBlockedBetween(a: String, b: String) =
        accounts[a]?.blocked?.containsKey(b) == true || accounts[b]?.blocked?.containsKey(a) == true

    fun mutualFriendCount(a: String, b: String) = friendsOf(a).intersect(friendsOf(b).toSet()).size

    // Catalogues

    /** The home themes [accountId] may take: those offered to all and those it bought. */
    fun themesOf(accountId: String?): List<SpaceTheme> =
        homeThemes + accountId?.let { accounts[it] }?.let { synchronized(it) { it.ownedThemes.values.toList() } }.orEmpty()

    // Session streams

    fun stream(accountId: String): MutableSharedFlow<StreamSessionUpdatesResponse> =
        streams.getOrPut(accountId) { MutableSharedFlow(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST) }

    /** Tells the connected sessions of [accountIds] the update [field] holding [value]. */
    fun notify(accountIds: Iterable<String>, field: Int, value: MessageLite) {
        val update = StreamSessionUpdatesResponse.getDefaultInstance().with { msg(field, value) }
        accountIds.toSet().forEach { stream(it).tryEmit(update) }
    }

    // Messages built from the state

    fun accountId(id: String): AccountId = AccountId.getDefaultInstance().id(id)

    fun profile(account: Account): UserProfile = UserProfile.newBuilder()
        .setId(accountId(account.id))
        .setUsername(account.username)
        .setDisplayName(account.displayName)
        .setAccountType(live.bunch.model.v1.AccountType.forNumber(account.accountType) ?: live.bunch.model.v1.AccountType.ACCOUNT_TYPE_UNSPECIFIED)
        .apply { account.currentAvatar?.let { account.avatarImages[it] }?.let { setProfilePicture(ProfilePicture.newBuilder().setUrl(it).build()) } }
        .build()

    fun presence(account: Account): AccountPresenceStatus = AccountPresenceStatus.getDefaultInstance().with {
        msg(AccountPresenceStatus.ACCOUNT_ID_FIELD_NUMBER, accountId(account.id))
        long(AccountPresenceStatus.VERSION_FIELD_NUMBER, account.presenceVersion)
        if (account.online) {
            val online = OnlinePresence.newBuilder().setOnlineSince(timestamp(account.onlineSince))
            account.partyId?.let { online.setPartyId(PartyId.getDefaultInstance().id(it)) }
            msg(AccountPresenceStatus.ONLINE_PRESENCE_FIELD_NUMBER, online.build())
        } else {
            val offline = OfflinePresence.newBuilder()
            if (account.lastSeen > 0) offline.setLastSeen(timestamp(account.lastSeen))
            msg(AccountPresenceStatus.OFFLINE_PRESENCE_FIELD_NUMBER, offline.build())
        }
    }

    fun partyDetails(party: Party): PartyDetails = PartyDetails.newBuilder()
        .setId(PartyId.getDefaultInstance().id(party.id))
        .setCode(party.code)
        .setPrivacyMode(PartyPrivacyMode.newBuilder().setLocked(party.locked).build())
        .addAllParticipants(party.members.map { participant(it) })
        .setStatus(if (party.members.isEmpty()) PartyStatus.PARTY_STATUS_PASSIVE else PartyStatus.PARTY_STATUS_ACTIVE)
        .setPartyMode(PartyMode.PARTY_MODE_VIDEO)
        .apply {
            party.activity?.let { setSelectedActivity(live.bunch.model.v1.ActivityDetails.getDefaultInstance().parserForType.parseFrom(it)) }
            party.instanceId?.let { setSpaceInstanceId(SpaceInstanceId.getDefaultInstance().id(it)) }
        }
        .build()

    /** A party member; the account id is also the member's RTC user id in the party's channel. */
    private fun participant(id: String): PartyParticipant = PartyParticipant.newBuilder()
        .setAccountId(accountId(id))
        .setAppRtcUserId(AgoraUid.getDefaultInstance().id(id))
        .setSdkRtcUserId(AgoraUid.getDefaultInstance().id(id))
        .build()

    fun spaceDetails(space: Space): SpaceDetails = SpaceDetails.getDefaultInstance().with {
        msg(SpaceDetails.ID_FIELD_NUMBER, SpaceId.getDefaultInstance().id(space.id))
        msg(SpaceDetails.NAME_FIELD_NUMBER, SpaceName.newBuilder().setName(space.name).build())
        space.mapId?.let { mapId ->
            msg(SpaceDetails.MAP_ID_FIELD_NUMBER, assetId(mapId))
            msg(SpaceDetails.SPACE_THEME_FIELD_NUMBER, themesOf(space.ownerId).firstOrNull { it.mapId.id == mapId })
        }
        int(SpaceDetails.CAPACITY_FIELD_NUMBER, space.capacity)
        int(SpaceDetails.SPACE_TYPE_FIELD_NUMBER, space.type.number)
        space.ownerId?.let { msg(SpaceDetails.OWNER_ID_FIELD_NUMBER, accountId(it)) }
        msg(SpaceDetails.CUSTOMIZATIONS_FIELD_NUMBER, SpaceCustomizationDetails.getDefaultInstance().with {
            msgs(SpaceCustomizationDetails.CUSTOMIZATIONS_FIELD_NUMBER, space.customizations.values)
        })
        space.clubId?.let { msg(SpaceDetails.CLUB_ID_FIELD_NUMBER, ClubId.getDefaultInstance().id(it)) }
    }

    fun instanceDetails(instance: Instance): SpaceInstanceDetails = SpaceInstanceDetails.getDefaultInstance().with {
        msg(SpaceInstanceDetails.ID_FIELD_NUMBER, SpaceInstanceId.getDefaultInstance().id(instance.id))
        msg(SpaceInstanceDetails.SPACE_ID_FIELD_NUMBER, SpaceId.getDefaultInstance().id(instance.spaceId))
        msg(SpaceInstanceDetails.CODE_FIELD_NUMBER, SpaceInstanceCode.getDefaultInstance().id(instance.code))
        msgs(SpaceInstanceDetails.PARTICIPANTS_FIELD_NUMBER, instance.participants.map {
            SpaceInstanceParticipant.newBuilder().setAccountId(accountId(it)).setAppRtcUserId(AgoraUid.getDefaultInstance().id(it)).build()
        })
        msg(SpaceInstanceDetails.CREATED_FIELD_NUMBER, timestamp(instance.created))
        val status = if (instance.participants.isEmpty()) SpaceInstanceStatus.SPACE_INSTANCE_STATUS_PASSIVE else SpaceInstanceStatus.SPACE_INSTANCE_STATUS_ACTIVE
        int(SpaceInstanceDetails.STATUS_FIELD_NUMBER, status.number)
        msgs(SpaceInstanceDetails.BREAKOUT_PARTIES_FIELD_NUMBER, instance.parties.map { PartyId.getDefaultInstance().id(it) })
    }

    fun rtcToken(accountId: String, channel: String): RTCAuthToken = RTCAuthToken.getDefaultInstance().id("rtc-$channel-$accountId-${now()}")

    fun assetId(id: String): AssetId = AssetId.getDefaultInstance().id(id)
}
