// Part of the backend stand-in (BackendServer): the friend, party, club and group services,
// answering from BackendState and telling the session streams what changes.
package live.bunch.backend

import kotlinx.coroutines.flow.flow
import live.bunch.app.club.v1.*
import live.bunch.app.friend.v1.*
import live.bunch.app.group.v1.*
import live.bunch.app.party.v1.*
import live.bunch.app.session.v2.ActivitySelectionChanged
import live.bunch.app.session.v2.FriendAdded
import live.bunch.app.session.v2.FriendPartyChanged
import live.bunch.app.session.v2.FriendRemoved
import live.bunch.app.session.v2.PartyStatusUpdated
import live.bunch.app.session.v2.StreamSessionUpdatesResponse
import live.bunch.model.v1.ClubId
import live.bunch.model.v1.ClubMembership
import live.bunch.model.v1.ClubRole
import live.bunch.model.v1.FriendProspect
import live.bunch.model.v1.GroupId
import live.bunch.model.v1.GroupMember
import live.bunch.model.v1.GroupRole
import live.bunch.model.v1.GroupType
import live.bunch.model.v1.PartyId
import live.bunch.notification.v1.NoticeOnClubRoleChanged
import live.bunch.notification.v1.NoticeOnInvitedToClub
import live.bunch.notification.v1.NoticeOnInvitedToParty
import live.bunch.notification.v1.NoticeOnPartyKnockAccepted
import live.bunch.notification.v1.NoticeOnPartyKnocked

fun socialServices(state: BackendState) = listOf(friendService(state), partyService(state), clubService(state), groupService(state))

private const val PARTY_INVITATION_MILLIS = 10 * 60 * 1000L
private const val CLUB_TOKEN_MILLIS = 7 * 24 * 60 * 60 * 1000L
private const val MAX_CLUB_MEMBERS = 100
private const val MAX_CLUBS_CREATED = 5
private const val MAX_GROUP_MEMBERS = 50

private fun BackendState.friendRemoved(to: String, removed: String) = notify(listOf(to),
    StreamSessionUpdatesResponse.FRIEND_REMOVED_FIELD_NUMBER,
    FriendRemoved.getDefaultInstance().with { msg(FriendRemoved.ACCOUNT_ID_FIELD_NUMBER, accountId(removed)) })

private fun BackendState.requestsChanged(vararg accountIds: String) = notify(accountIds.toList(),
    StreamSessionUpdatesResponse.FRIEND_REQUEST_LIST_CHANGED_FIELD_NUMBER, com.google.protobuf.Empty.getDefaultInstance())

private fun BackendState.relationship(me: String, other: String) = RelationshipDetails.getDefaultInstance().with {
    msg(RelationshipDetails.ACCOUNT_ID_FIELD_NUMBER, accountId(other))
    int(RelationshipDetails.MUTUAL_FRIEND_COUNT_FIELD_NUMBER, mutualFriendCount(me, other))
}

private fun friendService(state: BackendState) = service(AppFriendServiceGrpc.getListFriendsMethod()) {
    unary(AppFriendServiceGrpc.getSendFriendRequestMethod()) { request ->
        val me = state.caller().id
        val invited = request.read().id(SendFriendRequestRequest.INVITED_ACCOUNT_ID_FIELD_NUMBER)
        synchronized(state) {
            if (state.friendRequests.containsKey(invited to me)) {
                return@unary SendFriendRequestResponse.newBuilder().setResult(SendFriendRequestResponse.Result.RESULT_WAITING_ON_ME).build()
            }
            state.requestFriendship(me, invited)
        }
        SendFriendRequestResponse.newBuilder().setResult(SendFriendRequestResponse.Result.RESULT_OK).build()
    }
    unary(AppFriendServiceGrpc.getDismissFriendRequestMethod()) { request ->
        val me = state.caller().id
        val r = request.read()
        val requestor = r.id(DismissFriendRequestRequest.REQUESTOR_ACCOUNT_ID_FIELD_NUMBER)
        val invited = r.id(DismissFriendRequestRequest.INVITED_ACCOUNT_ID_FIELD_NUMBER)
        synchronized(state) {
            if (me in listOf(requestor, invited) && state.friendRequests.remove(requestor to invited) != null) {
                state.requestsChanged(requestor, invited)
            }
        }
        DismissFriendRequestResponse.newBuilder().setResult(DismissFriendRequestResponse.Result.RESULT_OK).build()
    }
    unary(AppFriendServiceGrpc.getListPendingFriendRequestsMethod()) { _ ->
        val me = state.caller().id
        val requests = state.friendRequests.toMap()
        fun pending(id: String, at: Long) = PendingFriendRequest.getDefaultInstance().with {
            msg(PendingFriendRequest.ACCOUNT_ID_FIELD_NUMBER, state.accountId(id))
            msg(PendingFriendRequest.REQUEST_TIMESTAMP_FIELD_NUMBER, timestamp(at))
        }
        ListPendingFriendRequestsResponse.getDefaultInstance().with {
            msgs(ListPendingFriendRequestsResponse.WAITING_ON_THEM_PENDING_REQUESTS_FIELD_NUMBER,
                requests.filterKeys { it.first == me }.map { (k, at) -> pending(k.second, at) })
            msgs(ListPendingFriendRequestsResponse.WAITING_ON_ME_PENDING_REQUESTS_FIELD_NUMBER,
                requests.filterKeys { it.second == me }.map { (k, at) -> pending(k.first, at) })
        }
    }
    unary(AppFriendServiceGrpc.getAcceptFriendRequestMethod()) { request ->
        val me = state.caller()
        val requestor = request.read().id(AcceptFriendRequestRequest.REQUESTOR_ACCOUNT_ID_FIELD_NUMBER)
        synchronized(state) {
            if (state.friendRequests.remove(requestor to me.id) != null) {
                val now = state.now()
                state.friendships[me.id to requestor] = now
                state.friendships[requestor to me.id] = now
                state.requestsChanged(me.id, requestor)
                for ((to, friend) in listOf(me.id to state.accounts.getValue(requestor), requestor to me)) {
                    state.notify(listOf(to), StreamSessionUpdatesResponse.FRIEND_ADDED_FIELD_NUMBER,
                        FriendAdded.getDefaultInstance().with { msg(FriendAdded.PRESENCE_STATUS_FIELD_NUMBER, state.presence(friend)) })
                }
            }
        }
        AcceptFriendRequestResponse.getDefaultInstance()
    }
    serverStream(AppFriendServiceGrpc.getListFriendsMethod()) { _ ->
        flow {
            val me = state.caller().id
            val friends = synchronized(state) {
                state.friendsOf(me).mapNotNull { id -> state.accounts[id]?.let { it to state.friendships.getValue(me to id) } }
            }
            emit(ListFriendsResponse.getDefaultInstance().with {
                msgs(ListFriendsResponse.FRIEND_DETAILS_FIELD_NUMBER, friends.map { (friend, since) ->
                    FriendDetails.getDefaultInstance().with {
                        msg(FriendDetails.FRIEND_ACCOUNT_ID_FIELD_NUMBER, state.accountId(friend.id))
                        msg(FriendDetails.FRIENDSHIP_START_TIMESTAMP_FIELD_NUMBER, timestamp(since))
                        msg(FriendDetails.PRESENCE_STATUS_FIELD_NUMBER, state.presence(friend))
                    }
                })
            })
        }
    }
    unary(AppFriendServiceGrpc.getRemoveFriendMethod()) { request ->
        val me = state.caller().id
        val friend = request.read().id(RemoveFriendRequest.FRIEND_ACCOUNT_ID_FIELD_NUMBER)
        synchronized(state) {
            if (state.friendships.remove(me to friend) != null) {
                state.friendships.remove(friend to me)
                state.friendRemoved(friend, me)
                state.friendRemoved(me, friend)
            }
        }
        RemoveFriendResponse.newBuilder().setResult(RemoveFriendResponse.Result.RESULT_OK).build()
    }
    unary(AppFriendServiceGrpc.getRejectFriendSuggestionMethod()) { request ->
        state.caller().rejectedSuggestions += request.read().id(RejectFriendSuggestionRequest.SUGGESTED_ACCOUNT_ID_FIELD_NUMBER)
        RejectFriendSuggestionResponse.newBuilder().setResult(RejectFriendSuggestionResponse.Result.RESULT_OK).build()
    }
    unary(AppFriendServiceGrpc.getListSuggestedFriendsMethod()) { request ->
        val me = state.caller()
        val limit = request.read().int(ListSuggestedFriendsRequest.LIMIT_FIELD_NUMBER)
        // Friends of friends, most mutual friends first.
        val suggestions = synchronized(state) {
            state.friendsOf(me.id).flatMap { state.friendsOf(it) }.toSet()
                .filter { it != me.id && !state.areFriends(me.id, it) && it !in me.rejectedSuggestions && !state.isBlockedBetween(me.id, it) }
                .sortedByDescending { state.mutualFriendCount(me.id, it) }
                .take(limit.coerceAtLeast(0))
        }
        ListSuggestedFriendsResponse.getDefaultInstance().with {
            msgs(ListSuggestedFriendsResponse.FRIEND_SUGGESTIONS_FIELD_NUMBER, suggestions.map { state.relationship(me.id, it) })
        }
    }
    unary(AppFriendServiceGrpc.getGetNonFriendDetailsMethod()) { request ->
        val me = state.caller().id
        GetNonFriendDetailsResponse.getDefaultInstance().with {
            msgs(GetNonFriendDetailsResponse.DETAILS_FIELD_NUMBER, request.read().ids(GetNonFriendDetailsRequest.ACCOUNT_IDS_FIELD_NUMBER)
                .filter { state.accounts.containsKey(it) && !state.areFriends(me, it) }.map { state.relationship(me, it) })
        }
    }
    unary(AppFriendServiceGrpc.getListFriendProspectsMethod()) { _ ->
        val me = state.caller()
        // Prospects: the accounts whose phone number is among those of the caller's uploaded
        // contacts, each with the contact it matched; the prospect's id is its account's.
        val prospects = synchronized(state) {
            state.accounts.values.filter { it.id != me.id && !it.deleted && !state.areFriends(me.id, it.id) && !state.isBlockedBetween(me.id, it.id) }
                .mapNotNull { account ->
                    me.contacts.firstOrNull { contact ->
                        account.phoneNumber.isNotEmpty() && contact.msgs(live.bunch.model.v1.Contact.PHONE_NUMBERS_FIELD_NUMBER)
                            .any { it.str(1).dialled() == account.phoneNumber.dialled() }
                    }?.let { account to it }
                }
        }
        ListFriendProspectsResponse.getDefaultInstance().with {
            msgs(ListFriendProspectsResponse.PROSPECTS_FIELD_NUMBER, prospects.map { (account, contact) ->
                FriendProspect.newBuilder()
                    .setId(account.id)
                    .setUserPublicProfile(state.profile(account))
                    .setMatchedContact(live.bunch.model.v1.ContactMatched.getDefaultInstance().with {
                        str(live.bunch.model.v1.ContactMatched.NAME_FIELD_NUMBER, contact.str(live.bunch.model.v1.Contact.NAME_FIELD_NUMBER))
                        str(live.bunch.model.v1.ContactMatched.CONTACT_ID_FIELD_NUMBER, contact.str(live.bunch.model.v1.Contact.CONTACT_ID_FIELD_NUMBER))
                    })
                    .build()
            })
        }
    }
    unary(AppFriendServiceGrpc.getInviteFriendProspectsMethod()) { request ->
        val me = state.caller().id
        synchronized(state) {
            request.read().ids(InviteFriendProspectsRequest.PROSPECT_IDS_FIELD_NUMBER)
                .filter { it != me && !state.friendRequests.containsKey(it to me) }
                .forEach { state.requestFriendship(me, it) }
        }
        InviteFriendProspectsResponse.newBuilder().setResult(InviteFriendProspectsResponse.Result.RESULT_OK).build()
    }
}

/** A phone number as dialled: its digits and plus sign, without the spaces and dashes it is written with. */
private fun String.dialled() = filter { it == '+' || it.isDigit() }

/** Sends [me]'s friend request to [invited], unless they are friends already or either blocked the other. */
private fun BackendState.requestFriendship(me: String, invited: String) {
    if (accounts.containsKey(invited) && !areFriends(me, invited) && !isBlockedBetween(me, invited)) {
        friendRequests.putIfAbsent(me to invited, now())
        requestsChanged(me, invited)
    }
}

/** Tells the party's members and their friends what the party is now. */
fun BackendState.partyChanged(party: Party) {
    val details = partyDetails(party)
    notify(party.members, StreamSessionUpdatesResponse.PARTY_STATUS_UPDATED_FIELD_NUMBER,
        PartyStatusUpdated.getDefaultInstance().with { msg(PartyStatusUpdated.PARTY_DETAILS_FIELD_NUMBER, details) })
    notify(party.members.flatMap { friendsOf(it) } - party.members.toSet(), StreamSessionUpdatesResponse.FRIEND_PARTY_CHANGED_FIELD_NUMBER,
        FriendPartyChanged.getDefaultInstance().with { msg(FriendPartyChanged.PARTY_DETAILS_FIELD_NUMBER, details) })
}

/** Takes [account] out of its party; an empty party ends. */
fun BackendState.leaveParty(account: Account) {
    val party = account.partyId?.let { parties[it] } ?: return
    account.partyId = null
    party.members.remove(account.id)
    partyChanged(party)
    if (party.members.isEmpty()) {
        parties.remove(party.id)
        party.instanceId?.let { instances[it] }?.parties?.remove(party.id)
    }
}

/** Writes the game, video or photobooth of an ActivityDetails [activity] into the given fields. */
private fun Fields.selection(activity: com.google.protobuf.ByteString?, game: Int, youtube: Int, photobooth: Int) {
    val details = activity?.let(::Read) ?: return
    details.msg(live.bunch.model.v1.ActivityDetails.GAME_SELECTION_FIELD_NUMBER)?.bytes(1)?.let { bytes(game, it) }
    details.msg(live.bunch.model.v1.ActivityDetails.YOUTUBE_FIELD_NUMBER)?.bytes(1)?.let { bytes(youtube, it) }
    details.bytes(live.bunch.model.v1.ActivityDetails.PHOTOBOOTH_FIELD_NUMBER)?.let { bytes(photobooth, it) }
}

private fun partyService(state: BackendState) = service(AppPartyServiceGrpc.getGetPartyDetailsMethod()) {
    unary(AppPartyServiceGrpc.getGetPartyDetailsMethod()) { request ->
        state.caller()
        val (found, missing) = request.read().ids(GetPartyDetailsRequest.PARTY_IDS_FIELD_NUMBER).partition { state.parties.containsKey(it) }
        GetPartyDetailsResponse.getDefaultInstance().with {
            msgs(GetPartyDetailsResponse.PARTY_DETAILS_FIELD_NUMBER, found.mapNotNull { state.parties[it] }.map { state.partyDetails(it) })
            msgs(GetPartyDetailsResponse.NOT_FOUND_PARTY_IDS_FIELD_NUMBER, missing.map { PartyId.getDefaultInstance().id(it) })
        }
    }
    unary(AppPartyServiceGrpc.getLeavePartyMethod()) { request ->
        val account = state.caller()
        synchronized(state) {
            if (account.partyId == request.read().id(LeavePartyRequest.PARTY_ID_FIELD_NUMBER)) state.leaveParty(account)
        }
        LeavePartyResponse.getDefaultInstance()
    }
    // The link opens the game the caller's party selected: the Android deep link of the catalogue's game.
    unary(AppPartyServiceGrpc.getGenerateGameLinkMethod()) { _ ->
        val account = state.caller()
        val key = account.partyId?.let { state.parties[it] }?.activity?.let(::Read)
            ?.msg(live.bunch.model.v1.ActivityDetails.GAME_SELECTION_FIELD_NUMBER)?.id(1) // GameSelection.game_key
        val link = state.games.firstOrNull { it.gameKey.key == key }?.deepLink?.let { it.androidDeepLinkScheme + it.androidDeepLinkHost }.orEmpty()
        GenerateGameLinkResponse.getDefaultInstance().with {
            if (link.isEmpty()) int(GenerateGameLinkResponse.RESULT_FIELD_NUMBER, GenerateGameLinkResponse.Result.RESULT_NOT_FOUND.number)
            str(GenerateGameLinkResponse.GAME_LINK_FIELD_NUMBER, link)
        }
    }
    unary(AppPartyServiceGrpc.getGenerateAuthenticatedGameSessionLinkMethod()) { _ ->
        state.caller()
        GenerateAuthenticatedGameSessionLinkResponse.getDefaultInstance().with {
            int(GenerateAuthenticatedGameSessionLinkResponse.RESULT_FIELD_NUMBER,
                GenerateAuthenticatedGameSessionLinkResponse.Result.RESULT_GAME_NOT_FOUND.number)
        }
    }
    unary(AppPartyServiceGrpc.getUpdateMyPartyMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        val result = synchronized(state) {
            val party = account.partyId?.let { state.parties[it] }
            when {
                party == null -> UpdateMyPartyResponse.Result.RESULT_PARTY_NOT_FOUND
                // A selected game must be one of the catalogue's.
                r.has(UpdateMyPartyRequest.SELECTED_GAME_FIELD_NUMBER) || r.has(UpdateMyPartyRequest.SELECTED_GAME_ACTIVITY_FIELD_NUMBER) &&
                    state.games.none { it.gameKey.key == r.id(UpdateMyPartyRequest.SELECTED_GAME_ACTIVITY_FIELD_NUMBER) } ->
                    UpdateMyPartyResponse.Result.RESULT_GAME_NOT_FOUND
                else -> UpdateMyPartyResponse.Result.RESULT_UNSPECIFIED.also {
                    val previous = party.activity
                    r.msg(UpdateMyPartyRequest.PRIVACY_MODE_FIELD_NUMBER)?.let { party.locked = it.bool(1) }
                    r.bytes(UpdateMyPartyRequest.USER_PARTY_MEDIA_SETTING_FIELD_NUMBER)?.let { account.mediaSettings = it }
                    if (r.has(UpdateMyPartyRequest.UNSET_MEDIA_FIELD_NUMBER)) account.mediaSettings = null
                    if (r.has(UpdateMyPartyRequest.UNSET_ACTIVITY_FIELD_NUMBER)) party.activity = null
                    r.bytes(UpdateMyPartyRequest.SELECTED_YOUTUBE_VIDEO_FIELD_NUMBER)?.let {
                        party.activity = live.bunch.model.v1.ActivityDetails.getDefaultInstance().with {
                            // The video's details come from the videos the state holds, with who chose it.
                            val videoId = Read(it).str(1)
                            msg(live.bunch.model.v1.ActivityDetails.YOUTUBE_FIELD_NUMBER, live.bunch.model.v1.YouTubeActivity.getDefaultInstance().with {
                                bytes(1, it)
                                msg(live.bunch.model.v1.YouTubeActivity.CURRENT_VIDEO_FIELD_NUMBER, state.youTubeVideos.firstOrNull { v -> v.id.id == videoId })
                                msg(live.bunch.model.v1.YouTubeActivity.SELECTED_BY_ACCOUNT_ID_FIELD_NUMBER, state.accountId(account.id))
                            })
                        }.toByteString()
                    }
                    r.parse(UpdateMyPartyRequest.SELECTED_GAME_ACTIVITY_FIELD_NUMBER, live.bunch.model.v1.GameKey.getDefaultInstance())?.let {
                        party.activity = live.bunch.model.v1.ActivityDetails.getDefaultInstance().with {
                            msg(live.bunch.model.v1.ActivityDetails.GAME_SELECTION_FIELD_NUMBER,
                                live.bunch.model.v1.GameSelection.newBuilder().setGameKey(it).setGameHost(state.accountId(account.id)).build())
                        }.toByteString()
                    }
                    r.bytes(UpdateMyPartyRequest.SELECTED_PHOTOBOOTH_FIELD_NUMBER)?.let {
                        party.activity = live.bunch.model.v1.ActivityDetails.getDefaultInstance().with {
                            bytes(live.bunch.model.v1.ActivityDetails.PHOTOBOOTH_FIELD_NUMBER, it)
                        }.toByteString()
                    }
                    state.partyChanged(party)
                    if (previous != party.activity) {
                        state.notify(party.members, StreamSessionUpdatesResponse.ACTIVITY_SELECTION_CHANGED_FIELD_NUMBER,
                            ActivitySelectionChanged.getDefaultInstance().with {
                                msg(ActivitySelectionChanged.PARTY_ID_FIELD_NUMBER, PartyId.getDefaultInstance().id(party.id))
                                selection(party.activity, ActivitySelectionChanged.GAME_KEY_FIELD_NUMBER,
                                    ActivitySelectionChanged.YOUTUBE_VIDEO_ID_FIELD_NUMBER, ActivitySelectionChanged.PHOTOBOOTH_SELECTION_FIELD_NUMBER)
                                selection(previous, ActivitySelectionChanged.PREVIOUS_GAME_KEY_FIELD_NUMBER,
                                    ActivitySelectionChanged.PREVIOUS_YOUTUBE_VIDEO_ID_FIELD_NUMBER, ActivitySelectionChanged.PREVIOUS_PHOTOBOOTH_SELECTION_FIELD_NUMBER)
                                msg(ActivitySelectionChanged.SELECTION_CHANGED_BY_FIELD_NUMBER, state.accountId(account.id))
                            })
                    }
                }
            }
        }
        UpdateMyPartyResponse.getDefaultInstance().with { int(UpdateMyPartyResponse.RESULT_FIELD_NUMBER, result.number) }
    }
    suspend fun knock(account: Account, party: Party?): Int = synchronized(state) {
        when {
            party == null -> KnockPartyResponse.Result.RESULT_PARTY_NOT_FOUND.number
            !party.locked -> KnockPartyResponse.Result.RESULT_PARTY_NOT_LOCKED.number
            else -> KnockPartyResponse.Result.RESULT_OK.number.also {
                party.knocks += account.id
                state.notify(party.members, StreamSessionUpdatesResponse.PARTY_KNOCKED_NOTICE_FIELD_NUMBER, NoticeOnPartyKnocked.getDefaultInstance().with {
                    msg(NoticeOnPartyKnocked.ACCOUNT_ID_FIELD_NUMBER, state.accountId(account.id))
                    msg(NoticeOnPartyKnocked.PARTY_ID_FIELD_NUMBER, PartyId.getDefaultInstance().id(party.id))
                })
            }
        }
    }
    unary(AppPartyServiceGrpc.getKnockPartyMethod()) { request ->
        val account = state.caller()
        val result = knock(account, state.parties[request.read().id(KnockPartyRequest.PARTY_ID_FIELD_NUMBER)])
        KnockPartyResponse.getDefaultInstance().with { int(KnockPartyResponse.RESULT_FIELD_NUMBER, result) }
    }
    unary(AppPartyServiceGrpc.getKnockPartyByCodeMethod()) { request ->
        val account = state.caller()
        val code = request.read().id(KnockPartyByCodeRequest.PARTY_CODE_FIELD_NUMBER)
        val result = knock(account, state.parties.values.firstOrNull { it.code.equals(code, ignoreCase = true) })
        KnockPartyByCodeResponse.getDefaultInstance().with { int(KnockPartyByCodeResponse.RESULT_FIELD_NUMBER, result) }
    }
    unary(AppPartyServiceGrpc.getAcceptKnockMethod()) { request ->
        val account = state.caller()
        val knocker = request.read().id(AcceptKnockRequest.KNOCK_ACCOUNT_ID_FIELD_NUMBER)
        val result = synchronized(state) {
            val party = account.partyId?.let { state.parties[it] }
            when {
                party == null -> AcceptKnockResponse.Result.RESULT_NOT_IN_PARTY
                !party.knocks.remove(knocker) -> AcceptKnockResponse.Result.RESULT_KNOCK_NOT_FOUND
                else -> AcceptKnockResponse.Result.RESULT_OK.also {
                    party.admitted += knocker
                    state.notify(listOf(knocker), StreamSessionUpdatesResponse.PARTY_KNOCK_ACCEPTED_FIELD_NUMBER, NoticeOnPartyKnockAccepted.getDefaultInstance().with {
                        msg(NoticeOnPartyKnockAccepted.ACCOUNT_ID_FIELD_NUMBER, state.accountId(account.id))
                        msg(NoticeOnPartyKnockAccepted.PARTY_ID_FIELD_NUMBER, PartyId.getDefaultInstance().id(party.id))
                    })
                }
            }
        }
        AcceptKnockResponse.getDefaultInstance().with { int(AcceptKnockResponse.RESULT_FIELD_NUMBER, result.number) }
    }
    unary(AppPartyServiceGrpc.getInviteToPartyMethod()) { request ->
        val account = state.caller()
        val friend = request.read().id(InviteToPartyRequest.FRIEND_ACCOUNT_ID_FIELD_NUMBER)
        synchronized(state) {
            val party = account.partyId?.let { state.parties[it] }
            if (party != null && state.areFriends(account.id, friend)) {
                party.admitted += friend
                state.partyInvitations.getOrPut(friend) { mutableListOf() } += PartyInvitation(account.id, party.id, state.now() + PARTY_INVITATION_MILLIS)
                state.notify(listOf(friend), StreamSessionUpdatesResponse.INVITED_TO_PARTY_NOTICE_FIELD_NUMBER, NoticeOnInvitedToParty.getDefaultInstance().with {
                    msg(NoticeOnInvitedToParty.ACCOUNT_ID_FIELD_NUMBER, state.accountId(account.id))
                    msg(NoticeOnInvitedToParty.PARTY_ID_FIELD_NUMBER, PartyId.getDefaultInstance().id(party.id))
                })
            }
        }
        InviteToPartyResponse.newBuilder().setResult(InviteToPartyResponse.Result.RESULT_OK).build()
    }
    unary(AppPartyServiceGrpc.getListPartyInvitationsMethod()) { _ ->
        val account = state.caller()
        val invitations = synchronized(state) {
            state.partyInvitations[account.id]?.apply { removeIf { it.expires < state.now() || !state.parties.containsKey(it.partyId) } }.orEmpty().toList()
        }
        ListPartyInvitationsResponse.getDefaultInstance().with {
            msgs(ListPartyInvitationsResponse.INVITATIONS_FIELD_NUMBER, invitations.map {
                live.bunch.model.v1.PartyInvitation.newBuilder()
                    .setInviter(state.accountId(it.inviter))
                    .setPartyId(PartyId.getDefaultInstance().id(it.partyId))
                    .setExpiration(timestamp(it.expires))
                    .build()
            })
        }
    }
}

private fun clubId(id: String) = ClubId.getDefaultInstance().id(id)

private fun BackendState.clubNameTaken(name: String, except: String? = null) =
    clubs.values.any { it.id != except && Read(it.profile).msg(1)?.str(1).equals(name, ignoreCase = true) }

private fun BackendState.tokenDetails(token: String): ClubInvitationTokenDetails? = clubTokens[token]?.let { (club, inviter, expiry) ->
    ClubInvitationTokenDetails.getDefaultInstance().with {
        msg(ClubInvitationTokenDetails.INVITER_FIELD_NUMBER, accountId(inviter))
        msg(ClubInvitationTokenDetails.CLUB_ID_FIELD_NUMBER, clubId(club))
        msg(ClubInvitationTokenDetails.TOKEN_FIELD_NUMBER, ClubInvitationToken.getDefaultInstance().id(token))
        msg(ClubInvitationTokenDetails.TOKEN_EXPIRY_FIELD_NUMBER, timestamp(expiry))
    }
}

/** Makes [accountId] a member of [club], unless it is full; true when a member. */
private fun BackendState.joinClub(club: Club, accountId: String): Boolean {
    if (accountId in club.members) return true
    if (club.members.size >= MAX_CLUB_MEMBERS) return false
    club.members[accountId] = ClubRole.CLUB_ROLE_MEMBER.number
    club.invitations.remove(accountId)
    groups.values.filter { it.clubId == club.id }.forEach { it.members.putIfAbsent(accountId, GroupRole.GROUP_ROLE_MEMBER.number); groupChanged(it) }
    notify(club.members.keys, StreamSessionUpdatesResponse.CLUB_ROLE_CHANGED_NOTICE_FIELD_NUMBER, NoticeOnClubRoleChanged.getDefaultInstance().with {
        msg(NoticeOnClubRoleChanged.CLUB_ID_FIELD_NUMBER, clubId(club.id))
        msg(NoticeOnClubRoleChanged.ACCOUNT_ID_FIELD_NUMBER, accountId(accountId))
        int(NoticeOnClubRoleChanged.NEW_CLUB_ROLE_FIELD_NUMBER, ClubRole.CLUB_ROLE_MEMBER.number)
    })
    return true
}

private fun clubService(state: BackendState) = service(AppClubServiceGrpc.getCreateClubMethod()) {
    unary(AppClubServiceGrpc.getCreateClubMethod()) { request ->
        val account = state.caller()
        val profile = request.read().bytes(CreateClubRequest.CLUB_PROFILE_FIELD_NUMBER) ?: com.google.protobuf.ByteString.EMPTY
        val name = Read(profile).msg(1)?.str(1).orEmpty()
        synchronized(state) {
            val result = when {
                name.isBlank() -> CreateClubResponse.Result.RESULT_FIELD_NOT_ACCEPTABLE
                state.clubNameTaken(name) -> CreateClubResponse.Result.RESULT_NAME_NOT_UNIQUE
                state.clubs.values.count { it.ownerId == account.id } >= MAX_CLUBS_CREATED -> CreateClubResponse.Result.RESULT_CREATOR_LIMIT_REACHED
                else -> null
            }
            if (result != null) {
                return@unary CreateClubResponse.newBuilder().setResult(result).apply {
                    if (result == CreateClubResponse.Result.RESULT_FIELD_NOT_ACCEPTABLE) addErrorFields(CreateClubResponse.Field.FIELD_NAME)
                }.build()
            }
            val club = Club(state.newId(), profile, account.id)
            club.members[account.id] = ClubRole.CLUB_ROLE_OWNER.number
            val space = Space(state.newId(), live.bunch.model.v1.SpaceType.SPACE_TYPE_CLUB, name, account.id, club.id)
            state.spaces[space.id] = space
            club.spaceId = space.id
            state.clubs[club.id] = club
            // The club's group, whose chat is the club's.
            val group = Group(state.newId(), GroupType.GROUP_TYPE_CLUB.number, name, club.id)
            group.members[account.id] = GroupRole.GROUP_ROLE_ADMIN.number
            state.groups[group.id] = group
            groupChanged(group)
            CreateClubResponse.newBuilder().setClubId(clubId(club.id)).build()
        }
    }
    unary(AppClubServiceGrpc.getUpdateClubDetailsMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        synchronized(state) {
            val club = state.clubs[r.id(UpdateClubDetailsRequest.CLUB_ID_FIELD_NUMBER)]
            val name = r.msg(UpdateClubDetailsRequest.NAME_FIELD_NUMBER)?.str(1)
            val result = when {
                club == null || club.members[account.id] != ClubRole.CLUB_ROLE_OWNER.number -> UpdateClubDetailsResponse.Result.RESULT_FIELD_NOT_ACCEPTABLE
                name != null && name.isBlank() -> UpdateClubDetailsResponse.Result.RESULT_FIELD_NOT_ACCEPTABLE
                name != null && state.clubNameTaken(name, except = club.id) -> UpdateClubDetailsResponse.Result.RESULT_NAME_NOT_UNIQUE
                else -> UpdateClubDetailsResponse.Result.RESULT_OK.also {
                    val old = Read(club.profile)
                    club.profile = live.bunch.model.v1.ClubProfile.getDefaultInstance().with {
                        bytes(1, r.bytes(UpdateClubDetailsRequest.NAME_FIELD_NUMBER) ?: old.bytes(1))
                        if (!r.bool(UpdateClubDetailsRequest.CLEAR_DESCRIPTION_FIELD_NUMBER)) bytes(2, r.bytes(UpdateClubDetailsRequest.DESCRIPTION_FIELD_NUMBER) ?: old.bytes(2))
                        bytes(3, r.bytes(UpdateClubDetailsRequest.ICON_FIELD_NUMBER) ?: old.bytes(3))
                    }.toByteString()
                }
            }
            UpdateClubDetailsResponse.getDefaultInstance().with {
                int(UpdateClubDetailsResponse.RESULT_FIELD_NUMBER, result.number)
                if (result == UpdateClubDetailsResponse.Result.RESULT_FIELD_NOT_ACCEPTABLE) enums(UpdateClubDetailsResponse.ERROR_FIELDS_FIELD_NUMBER, listOf(1))
            }
        }
    }
    serverStream(AppClubServiceGrpc.getListActiveClubMembersMethod()) { request ->
        flow {
            state.caller()
            val club = state.clubs[request.read().id(ListActiveClubMembersRequest.CLUB_ID_FIELD_NUMBER)]
            val active = club?.let { state.instances.values.filter { it.spaceId == club.spaceId }.flatMap { it.participants } }.orEmpty()
            emit(ListActiveClubMembersResponse.getDefaultInstance().with {
                msgs(ListActiveClubMembersResponse.ACTIVE_MEMBERS_FIELD_NUMBER, active.map { state.accountId(it) })
            })
        }
    }
    serverStream(AppClubServiceGrpc.getListClubDetailsForCarouselMethod()) { _ ->
        flow {
            val account = state.caller()
            val clubs = synchronized(state) { state.clubs.values.filter { account.id in it.members || account.id in it.invitations } }
            emit(ListClubDetailsForCarouselResponse.getDefaultInstance().with {
                msgs(ListClubDetailsForCarouselResponse.CLUBS_FIELD_NUMBER, clubs.map { club ->
                    ClubCarouselDetails.getDefaultInstance().with {
                        msg(ClubCarouselDetails.ID_FIELD_NUMBER, clubId(club.id))
                        bytes(ClubCarouselDetails.PROFILE_FIELD_NUMBER, club.profile)
                        int(ClubCarouselDetails.NUM_CLUB_SPACE_MEMBERS_FIELD_NUMBER,
                            state.instances.values.filter { it.spaceId == club.spaceId }.sumOf { it.participants.size })
                        int(ClubCarouselDetails.NUM_TOTAL_CLUB_MEMBERS_FIELD_NUMBER, club.members.size)
                    }
                })
            })
        }
    }
    serverStream(AppClubServiceGrpc.getListClubMembersMethod()) { request ->
        flow {
            state.caller()
            val club = state.clubs[request.read().id(ListClubMembersRequest.CLUB_ID_FIELD_NUMBER)]
            val members = synchronized(state) { club?.members?.toList().orEmpty() }
            emit(ListClubMembersResponse.getDefaultInstance().with {
                msgs(ListClubMembersResponse.MEMBERS_FIELD_NUMBER, members.map { (id, role) ->
                    ClubMembership.newBuilder()
                        .setClubId(clubId(club!!.id))
                        .setMember(state.accountId(id))
                        .setRole(ClubRole.forNumber(role))
                        .build()
                })
            })
        }
    }
    fun invitations(clubs: List<Club>, invitee: String?) = clubs.flatMap { club ->
        club.invitations.filterKeys { invitee == null || it == invitee }.map { (to, from) ->
            ClubInvitation.getDefaultInstance().with {
                msg(ClubInvitation.CLUB_ID_FIELD_NUMBER, clubId(club.id))
                msg(ClubInvitation.INVITEE_FIELD_NUMBER, state.accountId(to))
                msg(ClubInvitation.INVITER_FIELD_NUMBER, state.accountId(from))
            }
        }
    }
    serverStream(AppClubServiceGrpc.getListInvitationsToClubMethod()) { request ->
        flow {
            state.caller()
            val club = state.clubs[request.read().id(ListInvitationsToClubRequest.CLUB_ID_FIELD_NUMBER)]
            val list = synchronized(state) { invitations(listOfNotNull(club), null) }
            emit(ListInvitationsToClubResponse.getDefaultInstance().with { msgs(ListInvitationsToClubResponse.INVITATIONS_FIELD_NUMBER, list) })
        }
    }
    serverStream(AppClubServiceGrpc.getListPendingInvitationsMethod()) { _ ->
        flow {
            val account = state.caller()
            val list = synchronized(state) { invitations(state.clubs.values.toList(), account.id) }
            emit(ListPendingInvitationsResponse.getDefaultInstance().with { msgs(ListPendingInvitationsResponse.INVITATIONS_FIELD_NUMBER, list) })
        }
    }
    unary(AppClubServiceGrpc.getGetClubDetailsMethod()) { request ->
        val account = state.caller()
        val club = state.clubs[request.read().id(GetClubDetailsRequest.CLUB_ID_FIELD_NUMBER)]
            ?: return@unary GetClubDetailsResponse.newBuilder().setResult(GetClubDetailsResponse.Result.RESULT_NOT_FOUND).build()
        GetClubDetailsResponse.getDefaultInstance().with {
            bytes(GetClubDetailsResponse.CLUB_PROFILE_FIELD_NUMBER, club.profile)
            int(GetClubDetailsResponse.ACTING_ACCOUNT_ROLE_FIELD_NUMBER, club.members[account.id] ?: ClubRole.CLUB_ROLE_NON_MEMBER.number)
        }
    }
    unary(AppClubServiceGrpc.getRemoveClubMembersMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        synchronized(state) {
            val club = state.clubs[r.id(RemoveClubMembersRequest.CLUB_ID_FIELD_NUMBER)]
                ?: return@unary RemoveClubMembersResponse.getDefaultInstance().with { int(1, RemoveClubMembersResponse.Result.RESULT_NOT_FOUND.number) }
            // The owner removes anyone else; a member removes only itself (leaving the club).
            r.ids(RemoveClubMembersRequest.MEMBERS_TO_REMOVE_FIELD_NUMBER)
                .filter { it != club.ownerId && (account.id == club.ownerId || it == account.id) }
                .forEach { removed ->
                    club.members.remove(removed)
                    state.groups.values.filter { it.clubId == club.id }.forEach { it.members.remove(removed); groupChanged(it) }
                    state.notify(club.members.keys + removed, StreamSessionUpdatesResponse.CLUB_ROLE_CHANGED_NOTICE_FIELD_NUMBER, NoticeOnClubRoleChanged.getDefaultInstance().with {
                        msg(NoticeOnClubRoleChanged.CLUB_ID_FIELD_NUMBER, clubId(club.id))
                        msg(NoticeOnClubRoleChanged.ACCOUNT_ID_FIELD_NUMBER, state.accountId(removed))
                        int(NoticeOnClubRoleChanged.NEW_CLUB_ROLE_FIELD_NUMBER, ClubRole.CLUB_ROLE_NON_MEMBER.number)
                    })
                }
        }
        RemoveClubMembersResponse.getDefaultInstance()
    }
    unary(AppClubServiceGrpc.getInviteClubMembersMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        val result = synchronized(state) {
            val club = state.clubs[r.id(InviteClubMembersRequest.CLUB_ID_FIELD_NUMBER)]
            val invitees = r.ids(InviteClubMembersRequest.ACCOUNTS_TO_INVITE_FIELD_NUMBER).filter { state.accounts.containsKey(it) }
            when {
                club == null || account.id !in club.members -> InviteClubMembersResponse.Result.RESULT_NOT_FOUND
                club.members.size + invitees.size > MAX_CLUB_MEMBERS -> InviteClubMembersResponse.Result.RESULT_CLUB_FULL
                else -> InviteClubMembersResponse.Result.RESULT_OK.also {
                    invitees.filter { it !in club.members }.forEach { invitee ->
                        club.invitations[invitee] = account.id
                        state.notify(listOf(invitee), StreamSessionUpdatesResponse.INVITED_TO_CLUB_NOTICE_FIELD_NUMBER, NoticeOnInvitedToClub.getDefaultInstance().with {
                            msg(NoticeOnInvitedToClub.INVITING_ACCOUNT_ID_FIELD_NUMBER, state.accountId(account.id))
                            msg(NoticeOnInvitedToClub.CLUB_ID_FIELD_NUMBER, clubId(club.id))
                        })
                    }
                }
            }
        }
        InviteClubMembersResponse.newBuilder().setResult(result).build()
    }
    unary(AppClubServiceGrpc.getAcceptClubInvitationMethod()) { request ->
        val account = state.caller()
        val result = synchronized(state) {
            val club = state.clubs[request.read().id(AcceptClubInvitationRequest.CLUB_ID_FIELD_NUMBER)]
            when {
                club == null -> AcceptClubInvitationResponse.Result.RESULT_NOT_FOUND
                account.id !in club.invitations -> AcceptClubInvitationResponse.Result.RESULT_NOT_INVITED
                !state.joinClub(club, account.id) -> AcceptClubInvitationResponse.Result.RESULT_CLUB_FULL
                else -> AcceptClubInvitationResponse.Result.RESULT_OK
            }
        }
        AcceptClubInvitationResponse.getDefaultInstance().with { int(AcceptClubInvitationResponse.RESULT_FIELD_NUMBER, result.number) }
    }
    unary(AppClubServiceGrpc.getRejectClubInvitationMethod()) { request ->
        val account = state.caller()
        val club = state.clubs[request.read().id(RejectClubInvitationRequest.CLUB_ID_FIELD_NUMBER)]
        synchronized(state) { club?.invitations?.remove(account.id) }
        RejectClubInvitationResponse.getDefaultInstance().with {
            if (club == null) int(RejectClubInvitationResponse.RESULT_FIELD_NUMBER, RejectClubInvitationResponse.Result.RESULT_NOT_FOUND.number)
        }
    }
    unary(AppClubServiceGrpc.getGenerateInvitationTokenMethod()) { request ->
        val account = state.caller()
        val club = state.clubs[request.read().id(GenerateInvitationTokenRequest.CLUB_ID_FIELD_NUMBER)]
        val result = when {
            club == null -> GenerateInvitationTokenResponse.Result.RESULT_NOT_FOUND
            account.id !in club.members -> GenerateInvitationTokenResponse.Result.RESULT_PERMISSION_DENIED
            else -> null
        }
        if (result != null) return@unary GenerateInvitationTokenResponse.newBuilder().setResult(result).build()
        val token = state.newId()
        state.clubTokens[token] = Triple(club!!.id, account.id, state.now() + CLUB_TOKEN_MILLIS)
        GenerateInvitationTokenResponse.newBuilder().setTokenDetails(state.tokenDetails(token)).build()
    }
    unary(AppClubServiceGrpc.getGetInviteTokenDetailsMethod()) { request ->
        state.caller()
        val token = request.read().id(GetInviteTokenDetailsRequest.TOKEN_FIELD_NUMBER)
        val entry = state.clubTokens[token]
        when {
            entry == null || entry.third < state.now() ->
                GetInviteTokenDetailsResponse.newBuilder().setResult(GetInviteTokenDetailsResponse.Result.RESULT_TOKEN_NOT_VALID).build()
            !state.clubs.containsKey(entry.first) ->
                GetInviteTokenDetailsResponse.newBuilder().setResult(GetInviteTokenDetailsResponse.Result.RESULT_NOT_FOUND).build()
            else -> GetInviteTokenDetailsResponse.newBuilder().setTokenDetails(state.tokenDetails(token)).build()
        }
    }
    unary(AppClubServiceGrpc.getJoinClubWithInviteTokenMethod()) { request ->
        val account = state.caller()
        val entry = state.clubTokens[request.read().id(JoinClubWithInviteTokenRequest.TOKEN_FIELD_NUMBER)]
        val result = synchronized(state) {
            val club = entry?.let { state.clubs[it.first] }
            when {
                entry == null || entry.third < state.now() -> JoinClubWithInviteTokenResponse.Result.RESULT_TOKEN_NOT_VALID
                club == null -> JoinClubWithInviteTokenResponse.Result.RESULT_NOT_FOUND
                !state.joinClub(club, account.id) -> JoinClubWithInviteTokenResponse.Result.RESULT_CLUB_FULL
                else -> JoinClubWithInviteTokenResponse.Result.RESULT_OK
            }
        }
        JoinClubWithInviteTokenResponse.newBuilder().setResult(result).build()
    }
}

private fun BackendState.group(group: Group) = live.bunch.model.v1.Group.getDefaultInstance().with {
    msg(live.bunch.model.v1.Group.ID_FIELD_NUMBER, GroupId.getDefaultInstance().id(group.id))
    int(live.bunch.model.v1.Group.TYPE_FIELD_NUMBER, group.type)
    msg(live.bunch.model.v1.Group.NAME_FIELD_NUMBER, live.bunch.model.v1.GroupName.newBuilder().setName(group.name).build())
    groupMembers(group).forEach { bytes(live.bunch.model.v1.Group.MEMBERS_FIELD_NUMBER, it) }
    int(live.bunch.model.v1.Group.MEMBER_COUNT_FIELD_NUMBER, group.members.size)
    group.clubId?.let { msg(live.bunch.model.v1.Group.CLUB_ID_FIELD_NUMBER, clubId(it)) }
}

/** The members' GroupMember messages, written out: GroupMember has no public instance to build on. */
private fun BackendState.groupMembers(group: Group) = group.members.map { (id, role) ->
    Fields().apply {
        msg(GroupMember.MEMBER_FIELD_NUMBER, accountId(id))
        int(GroupMember.ROLE_FIELD_NUMBER, role)
    }.written()
}

/**
 * Makes the group's chat channel on the chat service, or brings it up to date, as the backend does
 * with its server key: a club's group has a "club-chat" channel carrying the club's id, any other a
 * "group-chat" one; the group's members and their roles are the channel's.
 */
private fun groupChanged(group: Group) = io.getstream.chat.android.client.ChatStore.service.keep(
    if (group.clubId == null) "group-chat" else "club-chat", group.id,
    group.members.mapValues { (_, role) ->
        when (role) {
            GroupRole.GROUP_ROLE_ADMIN.number -> "channel_admin"
            GroupRole.GROUP_ROLE_MODERATOR.number -> "channel_moderator"
            else -> "channel_member"
        }
    },
    listOfNotNull("name" to group.name, group.clubId?.let { "club_id" to it }).toMap(),
)

private fun groupService(state: BackendState) = service(AppGroupServiceGrpc.getCreateGroupMethod()) {
    serverStream(AppGroupServiceGrpc.getListGroupMembersMethod()) { request ->
        flow {
            state.caller()
            val group = state.groups[request.read().id(ListGroupMembersRequest.GROUP_ID_FIELD_NUMBER)]
            val members = synchronized(state) { group?.let { state.groupMembers(it) }.orEmpty() }
            emit(ListGroupMembersResponse.getDefaultInstance().with { members.forEach { bytes(ListGroupMembersResponse.MEMBERS_FIELD_NUMBER, it) } })
        }
    }
    serverStream(AppGroupServiceGrpc.getListGroupDetailsByClubIdMethod()) { request ->
        flow {
            state.caller()
            val club = request.read().id(ListGroupDetailsByClubIdRequest.CLUB_ID_FIELD_NUMBER)
            val groups = synchronized(state) { state.groups.values.filter { it.clubId == club }.map { state.group(it) } }
            emit(ListGroupDetailsByClubIdResponse.getDefaultInstance().with { msgs(ListGroupDetailsByClubIdResponse.GROUP_DETAILS_FIELD_NUMBER, groups) })
        }
    }
    unary(AppGroupServiceGrpc.getCreateGroupMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        val type = r.int(CreateGroupRequest.GROUP_TYPE_FIELD_NUMBER)
        if (type != GroupType.GROUP_TYPE_STANDARD.number) {
            return@unary CreateGroupResponse.newBuilder().setResult(CreateGroupResponse.Result.RESULT_INVALID_GROUP_TYPE).build()
        }
        val name = r.msg(CreateGroupRequest.GROUP_NAME_FIELD_NUMBER)?.str(1).orEmpty()
        synchronized(state) {
            val group = Group(state.newId(), type, name, null)
            group.members[account.id] = GroupRole.GROUP_ROLE_ADMIN.number
            r.ids(CreateGroupRequest.ADDITIONAL_MEMBERS_FIELD_NUMBER).filter { state.accounts.containsKey(it) }.take(MAX_GROUP_MEMBERS - 1)
                .forEach { group.members.putIfAbsent(it, GroupRole.GROUP_ROLE_MEMBER.number) }
            state.groups[group.id] = group
            groupChanged(group)
            CreateGroupResponse.newBuilder().setGroup(state.group(group)).build()
        }
    }
    /** The standard group [id] that [account] is in, or null. */
    fun standardGroup(id: String, account: Account) =
        state.groups[id]?.takeIf { it.type == GroupType.GROUP_TYPE_STANDARD.number && account.id in it.members }
    unary(AppGroupServiceGrpc.getAddFriendsToGroupMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        val result = synchronized(state) {
            val group = standardGroup(r.id(AddFriendsToGroupRequest.GROUP_ID_FIELD_NUMBER), account)
            val added = r.ids(AddFriendsToGroupRequest.MEMBERS_TO_ADD_FIELD_NUMBER).filter { state.accounts.containsKey(it) }
            when {
                group == null -> AddFriendsToGroupResponse.Result.RESULT_INVALID_GROUP_TYPE
                (group.members.keys + added).size > MAX_GROUP_MEMBERS -> AddFriendsToGroupResponse.Result.RESULT_GROUP_FULL
                else -> AddFriendsToGroupResponse.Result.RESULT_OK.also {
                    added.forEach { group.members.putIfAbsent(it, GroupRole.GROUP_ROLE_MEMBER.number) }
                    groupChanged(group)
                }
            }
        }
        AddFriendsToGroupResponse.getDefaultInstance().with { int(AddFriendsToGroupResponse.RESULT_FIELD_NUMBER, result.number) }
    }
    unary(AppGroupServiceGrpc.getLeaveGroupMethod()) { request ->
        val account = state.caller()
        val result = synchronized(state) {
            val group = standardGroup(request.read().id(LeaveGroupRequest.GROUP_ID_FIELD_NUMBER), account)
            if (group == null) LeaveGroupResponse.Result.RESULT_INVALID_GROUP_TYPE else LeaveGroupResponse.Result.RESULT_OK.also {
                group.members.remove(account.id)
                if (group.members.isEmpty()) state.groups.remove(group.id)
                else if (GroupRole.GROUP_ROLE_ADMIN.number !in group.members.values) group.members[group.members.keys.first()] = GroupRole.GROUP_ROLE_ADMIN.number
                groupChanged(group)
            }
        }
        LeaveGroupResponse.newBuilder().setResult(result).build()
    }
    unary(AppGroupServiceGrpc.getKickGroupMembersMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        val result = synchronized(state) {
            val group = standardGroup(r.id(KickGroupMembersRequest.GROUP_ID_FIELD_NUMBER), account)
            if (group == null) KickGroupMembersResponse.Result.RESULT_INVALID_GROUP_TYPE else KickGroupMembersResponse.Result.RESULT_OK.also {
                if (group.members[account.id] == GroupRole.GROUP_ROLE_ADMIN.number) {
                    r.ids(KickGroupMembersRequest.MEMBERS_TO_REMOVE_FIELD_NUMBER).filter { it != account.id }.forEach { group.members.remove(it) }
                    groupChanged(group)
                }
            }
        }
        KickGroupMembersResponse.newBuilder().setResult(result).build()
    }
    unary(AppGroupServiceGrpc.getUpdateGroupMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        val name = r.msg(UpdateGroupRequest.GROUP_NAME_FIELD_NUMBER)?.str(1).orEmpty()
        val result = synchronized(state) {
            val group = standardGroup(r.id(UpdateGroupRequest.GROUP_ID_FIELD_NUMBER), account)
            when {
                group == null -> UpdateGroupResponse.Result.RESULT_INVALID_GROUP_TYPE
                name.isBlank() -> UpdateGroupResponse.Result.RESULT_NAME_MODERATION_FAILED
                else -> UpdateGroupResponse.Result.RESULT_OK.also { group.name = name.trim(); groupChanged(group) }
            }
        }
        UpdateGroupResponse.newBuilder().setResult(result).build()
    }
}
