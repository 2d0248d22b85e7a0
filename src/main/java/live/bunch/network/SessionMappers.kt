/*
 * Converts traffic on the two-way session update stream. In the outgoing direction, a pong is the
 * only request case, and it copies a ping id's bytes into a ByteString. In the incoming direction,
 * each update's oneof case picks one SessionUpdateResponse variant, built from the readers in the
 * other mapper files. Ping ids therefore pass through as raw bytes both ways. The initial context
 * message gives the idle limit as a Kotlin Duration.
 */
package live.bunch.network

import com.google.protobuf.ByteString
import live.bunch.app.session.v2.ClientPong
import live.bunch.app.session.v2.StreamSessionUpdatesRequest
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import live.bunch.app.session.v2.ActivitySelectionChanged
import live.bunch.app.session.v2.RemovedFromSpaceInstance
import live.bunch.app.session.v2.StreamSessionUpdatesResponse.UpdateKindCase
import live.bunch.model.ClientVersionDetails
import live.bunch.model.PingId
import live.bunch.model.activity.ActivitySelection
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.network.session.SessionUpdateResponse
import live.bunch.model.MarkdownContent
import live.bunch.model.URL
import live.bunch.network.session.SessionUpdateRequest

/** The client's answer to a server ping carries the ping's id back. */
fun SessionUpdateRequest.toProto(): StreamSessionUpdatesRequest = when (this) {
    is SessionUpdateRequest.ClientPong -> StreamSessionUpdatesRequest.newBuilder()
        .setPong(ClientPong.newBuilder().setPingId(ByteString.copyFrom(pingId.rawValue)))
        .build()
}

/**
 * The version is nested in its own message, while the image URL arrives as a plain string and is
 * wrapped here.
 */
fun live.bunch.model.v1.ClientAppVersionDetails.toModel(): ClientVersionDetails = ClientVersionDetails(
    version = clientAppVersion.version,
    headline = headline,
    callToAction = callToAction,
    imageUrl = URL(imageUrl),
    changeLog = MarkdownContent(changeLog.content),
    quantumAppId = quantumAppId,
)

/** An update of a kind this client does not act on maps to null and is skipped. */
fun live.bunch.app.session.v2.StreamSessionUpdatesResponse.toModel(): SessionUpdateResponse? = when (updateKindCase) {
    // Profile, avatar and party updates each carry one nested message, which its own reader maps.
    UpdateKindCase.USER_PROFILE_CHANGED -> SessionUpdateResponse.UserProfileChanged(userProfileChanged.profile.toModel())
    UpdateKindCase.AVATAR_CHANGED -> SessionUpdateResponse.AvatarChanged(avatarChanged.avatar.toModel())
    UpdateKindCase.PARTY_STATUS_UPDATED -> SessionUpdateResponse.PartyStatusUpdated(partyStatusUpdated.partyDetails.toModel())
    // The party id is always read; the game key may be absent, and then it reads as null.
    UpdateKindCase.GAME_SESSION_LINKED -> SessionUpdateResponse.GameSessionLinked(
        gameSessionLinked.partyId.toModel(),
        if (gameSessionLinked.hasGameKey()) gameSessionLinked.gameKey.toModel() else null,
    )
    UpdateKindCase.GAME_SESSION_UNLINKED -> SessionUpdateResponse.GameSessionUnlinked(gameSessionUnlinked.partyId.toModel())
    UpdateKindCase.FRIEND_PARTY_CHANGED -> SessionUpdateResponse.FriendPartyChanged(friendPartyChanged.partyDetails.toModel())
    // Current and previous activity come from two separate oneofs, and a missing or unknown case
    // gives null. For example, switching from a video to a game yields activity Game(key) and
    // previous YouTube(video id).
    UpdateKindCase.ACTIVITY_SELECTION_CHANGED -> with(activitySelectionChanged) {
        SessionUpdateResponse.ActivitySelectionChanged(
            partyId = partyId.toModel(),
            activity = when (activityIdCase) {
                ActivitySelectionChanged.ActivityIdCase.GAME_KEY -> ActivitySelection.Game(gameKey.toModel())
                ActivitySelectionChanged.ActivityIdCase.YOUTUBE_VIDEO_ID -> ActivitySelection.YouTube(YouTubeVideoId(youtubeVideoId.id))
                ActivitySelectionChanged.ActivityIdCase.PHOTOBOOTH_SELECTION -> ActivitySelection.Photobooth
                else -> null
            },
            previousActivity = when (previousActivityIdCase) {
                ActivitySelectionChanged.PreviousActivityIdCase.PREVIOUS_GAME_KEY -> ActivitySelection.Game(previousGameKey.toModel())
                ActivitySelectionChanged.PreviousActivityIdCase.PREVIOUS_YOUTUBE_VIDEO_ID ->
                    ActivitySelection.YouTube(YouTubeVideoId(previousYoutubeVideoId.id))
                ActivitySelectionChanged.PreviousActivityIdCase.PREVIOUS_PHOTOBOOTH_SELECTION -> ActivitySelection.Photobooth
                else -> null
            },
            selectionChangedBy = selectionChangedBy.toModel(),
        )
    }
    // Space instance and space party updates map their nested details the same way the party
    // updates do.
    UpdateKindCase.SPACE_INSTANCE_STATUS_UPDATED ->
        SessionUpdateResponse.SpaceInstanceStatusUpdated(spaceInstanceStatusUpdated.spaceInstanceDetails.toModel())
    UpdateKindCase.SPACE_PARTY_STATUS_UPDATED -> SessionUpdateResponse.SpacePartyStatusUpdated(spacePartyStatusUpdated.partyDetails.toModel())
    // Only the kicked reason carries an account, the kicker; an unknown reason reads as
    // Unspecified.
    UpdateKindCase.REMOVED_FROM_SPACE_INSTANCE -> with(removedFromSpaceInstance) {
        SessionUpdateResponse.RemovedFromSpace(
            spaceInstanceId.toModel(),
            when (reason) {
                RemovedFromSpaceInstance.Reason.REASON_KICKED -> SessionUpdateResponse.RemovedFromSpace.Reason.Kicked(kickerId.toModel())
                RemovedFromSpaceInstance.Reason.REASON_LEFT -> SessionUpdateResponse.RemovedFromSpace.Reason.Left
                RemovedFromSpaceInstance.Reason.REASON_TIMEOUT -> SessionUpdateResponse.RemovedFromSpace.Reason.Timeout
                RemovedFromSpaceInstance.Reason.REASON_USER_ENDED -> SessionUpdateResponse.RemovedFromSpace.Reason.UserEnded
                else -> SessionUpdateResponse.RemovedFromSpace.Reason.Unspecified
            },
        )
    }
    // The space instance id and the space details are each optional and are read independently.
    UpdateKindCase.FRIEND_SPACE_CHANGED -> with(friendSpaceChanged) {
        SessionUpdateResponse.FriendSpaceChanged(
            friendId.toModel(),
            if (hasSpaceInstanceId()) spaceInstanceId.toModel() else null,
            if (hasSpaceDetails()) spaceDetails.toModel() else null,
        )
    }
    // Customizations keep the server's order.
    UpdateKindCase.SPACE_CUSTOMIZATION_UPDATED -> SessionUpdateResponse.SpaceCustomizationUpdated(
        spaceCustomizationUpdated.spaceId.toModel(),
        spaceCustomizationUpdated.customizationsList.map { it.toModel() },
    )
    // Friend added carries the full presence status, while friend removed carries only the account
    // id.
    UpdateKindCase.FRIEND_ADDED -> SessionUpdateResponse.FriendAdded(friendAdded.presenceStatus.toModel())
    UpdateKindCase.FRIEND_REMOVED -> SessionUpdateResponse.FriendRemoved(friendRemoved.accountId.toModel())
    // This update and the TOS warning carry no data, so a single object stands for each.
    UpdateKindCase.FRIEND_REQUEST_LIST_CHANGED -> SessionUpdateResponse.FriendRequestListChanged
    UpdateKindCase.FRIEND_ONLINE_PRESENCE_CHANGED ->
        SessionUpdateResponse.FriendOnlinePresenceChanged(friendOnlinePresenceChanged.presenceStatus.toModel())
    // Knock and invite notices pair the acting account with the party id, in that order.
    UpdateKindCase.PARTY_KNOCKED_NOTICE ->
        SessionUpdateResponse.KnockReceived(partyKnockedNotice.accountId.toModel(), partyKnockedNotice.partyId.toModel())
    UpdateKindCase.INVITED_TO_PARTY_NOTICE ->
        SessionUpdateResponse.InvitedToParty(invitedToPartyNotice.accountId.toModel(), invitedToPartyNotice.partyId.toModel())
    UpdateKindCase.PARTY_KNOCK_ACCEPTED ->
        SessionUpdateResponse.KnockAccepted(partyKnockAccepted.accountId.toModel(), partyKnockAccepted.partyId.toModel())
    UpdateKindCase.INVITED_TO_SPACE_INSTANCE_NOTICE -> SessionUpdateResponse.InvitedToSpaceInstance(
        invitedToSpaceInstanceNotice.accountId.toModel(),
        invitedToSpaceInstanceNotice.spaceInstanceId.toModel(),
    )
    UpdateKindCase.FRIEND_JOINED_SPACE_INSTANCE_NOTICE ->
        SessionUpdateResponse.FriendJoinedSpaceInstance(friendJoinedSpaceInstanceNotice.accountId.toModel())
    // The listed account ids come with the message's moreFriends value as given.
    UpdateKindCase.JOINED_SPACE_INSTANCE_WITH_FRIENDS_NOTICE -> SessionUpdateResponse.JoinedSpaceInstanceWithFriends(
        joinedSpaceInstanceWithFriendsNotice.accountIdsList.map { it.toModel() },
        joinedSpaceInstanceWithFriendsNotice.moreFriends,
    )
    UpdateKindCase.INVITED_TO_CLUB_NOTICE ->
        SessionUpdateResponse.InvitedToClub(invitedToClubNotice.invitingAccountId.toModel(), invitedToClubNotice.clubId.toModel())
    UpdateKindCase.CLUB_ACTIVITY_NOTICE -> SessionUpdateResponse.ActivityInClub(
        clubActivityNotice.clubId.toModel(),
        clubActivityNotice.activeAccountIdsList.map { it.toModel() },
    )
    // The club role goes through the club role reader, where an unknown role becomes non-member.
    UpdateKindCase.CLUB_ROLE_CHANGED_NOTICE -> SessionUpdateResponse.ClubRoleChanged(
        clubRoleChangedNotice.clubId.toModel(),
        clubRoleChangedNotice.accountId.toModel(),
        clubRoleChangedNotice.newClubRole.toModel(),
    )
    UpdateKindCase.NEW_FRIEND_PROSPECT_MATCHED_NOTICE ->
        SessionUpdateResponse.NewFriendProspectsMatchedNotice(newFriendProspectMatchedNotice.friendProspect.toModel())
    // The matched prospects keep their order, and totalMatched is passed through unchanged.
    UpdateKindCase.UPLOADED_FRIEND_PROSPECT_MATCHED_NOTICE -> SessionUpdateResponse.UploadedFriendProspectMatchedNotice(
        uploadedFriendProspectMatchedNotice.friendProspectList.map { it.toModel() },
        uploadedFriendProspectMatchedNotice.totalMatched,
    )
    UpdateKindCase.TOS_WARNING_RAISED -> SessionUpdateResponse.TosWarningRaised
    // Seconds and nanoseconds are added as Durations; for example, 30 seconds and 500_000_000
    // nanos give 30.5 seconds.
    UpdateKindCase.SESSION_STREAM_INITIAL_CONTEXT -> SessionUpdateResponse.SessionStreamInitialContext(
        with(sessionStreamInitialContext.maxIdleTime) { seconds.seconds + nanos.nanoseconds }
    )
    // The ping id bytes are copied out of the ByteString into the PingId.
    UpdateKindCase.PING -> SessionUpdateResponse.ServerPing(PingId(ping.pingId.toByteArray()))
    else -> null
}
