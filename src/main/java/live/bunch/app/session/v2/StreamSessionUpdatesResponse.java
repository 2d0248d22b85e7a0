package live.bunch.app.session.v2;

import com.google.protobuf.GeneratedMessageLite;

import live.bunch.notification.v1.NoticeOnClubActivity;
import live.bunch.notification.v1.NoticeOnClubRoleChanged;
import live.bunch.notification.v1.NoticeOnFriendJoinedSpaceInstance;
import live.bunch.notification.v1.NoticeOnInvitedToClub;
import live.bunch.notification.v1.NoticeOnInvitedToParty;
import live.bunch.notification.v1.NoticeOnInvitedToSpaceInstance;
import live.bunch.notification.v1.NoticeOnJoinedSpaceInstanceWithFriends;
import live.bunch.notification.v1.NoticeOnNewFriendProspectMatched;
import live.bunch.notification.v1.NoticeOnPartyKnockAccepted;
import live.bunch.notification.v1.NoticeOnPartyKnocked;
import live.bunch.notification.v1.NoticeOnUploadedFriendProspectsMatched;

public final class StreamSessionUpdatesResponse
        extends com.google.protobuf.GeneratedMessageLite<
                StreamSessionUpdatesResponse, StreamSessionUpdatesResponse.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
  private StreamSessionUpdatesResponse() {}

  private int updateKindCase_ = 0;
  private java.lang.Object updateKind_;

  public enum UpdateKindCase {
    USER_PROFILE_CHANGED(1),
    AVATAR_CHANGED(2),
    PARTY_STATUS_UPDATED(3),
    GAME_SESSION_LINKED(4),
    GAME_SESSION_UNLINKED(5),
    FRIEND_PARTY_CHANGED(6),
    ACTIVITY_SELECTION_CHANGED(13),
    SPACE_INSTANCE_STATUS_UPDATED(7),
    SPACE_PARTY_STATUS_UPDATED(8),
    REMOVED_FROM_SPACE_INSTANCE(9),
    FRIEND_SPACE_CHANGED(10),
    SPACE_CUSTOMIZATION_UPDATED(11),
    GROUP_CHANGED(12),
    FRIEND_ADDED(21),
    FRIEND_REMOVED(22),
    FRIEND_REQUEST_LIST_CHANGED(23),
    FRIEND_ONLINE_PRESENCE_CHANGED(24),
    PARTY_KNOCKED_NOTICE(40),
    INVITED_TO_PARTY_NOTICE(41),
    PARTY_KNOCK_ACCEPTED(42),
    INVITED_TO_SPACE_INSTANCE_NOTICE(43),
    FRIEND_JOINED_SPACE_INSTANCE_NOTICE(44),
    JOINED_SPACE_INSTANCE_WITH_FRIENDS_NOTICE(45),
    INVITED_TO_CLUB_NOTICE(46),
    CLUB_ACTIVITY_NOTICE(47),
    CLUB_ROLE_CHANGED_NOTICE(48),
    NEW_FRIEND_PROSPECT_MATCHED_NOTICE(49),
    UPLOADED_FRIEND_PROSPECT_MATCHED_NOTICE(50),
    TOS_WARNING_RAISED(60),
    VOICE_MONITORING_STATUS_UPDATED(61),
    ESTIMATED_AGE(62),
    SESSION_STREAM_INITIAL_CONTEXT(99),
    PING(100),
    UPDATEKIND_NOT_SET(0);

    private final int value;

    UpdateKindCase(int value) {
      this.value = value;
    }

    public static UpdateKindCase forNumber(int value) {
      switch (value) {
        case 0:
          return UPDATEKIND_NOT_SET;
        case 1:
          return USER_PROFILE_CHANGED;
        case 2:
          return AVATAR_CHANGED;
        case 3:
          return PARTY_STATUS_UPDATED;
        case 4:
          return GAME_SESSION_LINKED;
        case 5:
          return GAME_SESSION_UNLINKED;
        case 6:
          return FRIEND_PARTY_CHANGED;
        case 13:
          return ACTIVITY_SELECTION_CHANGED;
        case 7:
          return SPACE_INSTANCE_STATUS_UPDATED;
        case 8:
          return SPACE_PARTY_STATUS_UPDATED;
        case 9:
          return REMOVED_FROM_SPACE_INSTANCE;
        case 10:
          return FRIEND_SPACE_CHANGED;
        case 11:
          return SPACE_CUSTOMIZATION_UPDATED;
        case 12:
          return GROUP_CHANGED;
        case 21:
          return FRIEND_ADDED;
        case 22:
          return FRIEND_REMOVED;
        case 23:
          return FRIEND_REQUEST_LIST_CHANGED;
        case 24:
          return FRIEND_ONLINE_PRESENCE_CHANGED;
        case 40:
          return PARTY_KNOCKED_NOTICE;
        case 41:
          return INVITED_TO_PARTY_NOTICE;
        case 42:
          return PARTY_KNOCK_ACCEPTED;
        case 43:
          return INVITED_TO_SPACE_INSTANCE_NOTICE;
        case 44:
          return FRIEND_JOINED_SPACE_INSTANCE_NOTICE;
        case 45:
          return JOINED_SPACE_INSTANCE_WITH_FRIENDS_NOTICE;
        case 46:
          return INVITED_TO_CLUB_NOTICE;
        case 47:
          return CLUB_ACTIVITY_NOTICE;
        case 48:
          return CLUB_ROLE_CHANGED_NOTICE;
        case 49:
          return NEW_FRIEND_PROSPECT_MATCHED_NOTICE;
        case 50:
          return UPLOADED_FRIEND_PROSPECT_MATCHED_NOTICE;
        case 60:
          return TOS_WARNING_RAISED;
        case 61:
          return VOICE_MONITORING_STATUS_UPDATED;
        case 62:
          return ESTIMATED_AGE;
        case 99:
          return SESSION_STREAM_INITIAL_CONTEXT;
        case 100:
          return PING;
        default:
          return null;
      }
    }
  }

  public UpdateKindCase getUpdateKindCase() {
    return UpdateKindCase.forNumber(updateKindCase_);
  }

  public static final int USER_PROFILE_CHANGED_FIELD_NUMBER = 1;

  public UserProfileChanged getUserProfileChanged() {
    if (updateKindCase_ == 1) {
      return (UserProfileChanged) updateKind_;
    }
    return UserProfileChanged.getDefaultInstance();
  }

  public static final int AVATAR_CHANGED_FIELD_NUMBER = 2;

  public AvatarChanged getAvatarChanged() {
    if (updateKindCase_ == 2) {
      return (AvatarChanged) updateKind_;
    }
    return AvatarChanged.getDefaultInstance();
  }

  public static final int PARTY_STATUS_UPDATED_FIELD_NUMBER = 3;

  public PartyStatusUpdated getPartyStatusUpdated() {
    if (updateKindCase_ == 3) {
      return (PartyStatusUpdated) updateKind_;
    }
    return PartyStatusUpdated.getDefaultInstance();
  }

  public static final int GAME_SESSION_LINKED_FIELD_NUMBER = 4;

  public PartyGameSessionLinked getGameSessionLinked() {
    if (updateKindCase_ == 4) {
      return (PartyGameSessionLinked) updateKind_;
    }
    return PartyGameSessionLinked.getDefaultInstance();
  }

  public static final int GAME_SESSION_UNLINKED_FIELD_NUMBER = 5;

  public PartyGameSessionUnlinked getGameSessionUnlinked() {
    if (updateKindCase_ == 5) {
      return (PartyGameSessionUnlinked) updateKind_;
    }
    return PartyGameSessionUnlinked.getDefaultInstance();
  }

  public static final int FRIEND_PARTY_CHANGED_FIELD_NUMBER = 6;

  public FriendPartyChanged getFriendPartyChanged() {
    if (updateKindCase_ == 6) {
      return (FriendPartyChanged) updateKind_;
    }
    return FriendPartyChanged.getDefaultInstance();
  }

  public static final int ACTIVITY_SELECTION_CHANGED_FIELD_NUMBER = 13;

  public ActivitySelectionChanged getActivitySelectionChanged() {
    if (updateKindCase_ == 13) {
      return (ActivitySelectionChanged) updateKind_;
    }
    return ActivitySelectionChanged.getDefaultInstance();
  }

  public static final int SPACE_INSTANCE_STATUS_UPDATED_FIELD_NUMBER = 7;

  public SpaceInstanceStatusUpdated getSpaceInstanceStatusUpdated() {
    if (updateKindCase_ == 7) {
      return (SpaceInstanceStatusUpdated) updateKind_;
    }
    return SpaceInstanceStatusUpdated.getDefaultInstance();
  }

  public static final int SPACE_PARTY_STATUS_UPDATED_FIELD_NUMBER = 8;

  public SpacePartyStatusUpdated getSpacePartyStatusUpdated() {
    if (updateKindCase_ == 8) {
      return (SpacePartyStatusUpdated) updateKind_;
    }
    return SpacePartyStatusUpdated.getDefaultInstance();
  }

  public static final int REMOVED_FROM_SPACE_INSTANCE_FIELD_NUMBER = 9;

  public RemovedFromSpaceInstance getRemovedFromSpaceInstance() {
    if (updateKindCase_ == 9) {
      return (RemovedFromSpaceInstance) updateKind_;
    }
    return RemovedFromSpaceInstance.getDefaultInstance();
  }

  public static final int FRIEND_SPACE_CHANGED_FIELD_NUMBER = 10;

  public FriendSpaceChanged getFriendSpaceChanged() {
    if (updateKindCase_ == 10) {
      return (FriendSpaceChanged) updateKind_;
    }
    return FriendSpaceChanged.getDefaultInstance();
  }

  public static final int SPACE_CUSTOMIZATION_UPDATED_FIELD_NUMBER = 11;

  public SpaceCustomizationUpdated getSpaceCustomizationUpdated() {
    if (updateKindCase_ == 11) {
      return (SpaceCustomizationUpdated) updateKind_;
    }
    return SpaceCustomizationUpdated.getDefaultInstance();
  }

  public static final int GROUP_CHANGED_FIELD_NUMBER = 12;

  public static final int FRIEND_ADDED_FIELD_NUMBER = 21;

  public FriendAdded getFriendAdded() {
    if (updateKindCase_ == 21) {
      return (FriendAdded) updateKind_;
    }
    return FriendAdded.getDefaultInstance();
  }

  public static final int FRIEND_REMOVED_FIELD_NUMBER = 22;

  public FriendRemoved getFriendRemoved() {
    if (updateKindCase_ == 22) {
      return (FriendRemoved) updateKind_;
    }
    return FriendRemoved.getDefaultInstance();
  }

  public static final int FRIEND_REQUEST_LIST_CHANGED_FIELD_NUMBER = 23;

  public static final int FRIEND_ONLINE_PRESENCE_CHANGED_FIELD_NUMBER = 24;

  public FriendOnlinePresenceChanged getFriendOnlinePresenceChanged() {
    if (updateKindCase_ == 24) {
      return (FriendOnlinePresenceChanged) updateKind_;
    }
    return FriendOnlinePresenceChanged.getDefaultInstance();
  }

  public static final int PARTY_KNOCKED_NOTICE_FIELD_NUMBER = 40;

  public NoticeOnPartyKnocked getPartyKnockedNotice() {
    if (updateKindCase_ == 40) {
      return (NoticeOnPartyKnocked) updateKind_;
    }
    return NoticeOnPartyKnocked.getDefaultInstance();
  }

  public static final int INVITED_TO_PARTY_NOTICE_FIELD_NUMBER = 41;

  public NoticeOnInvitedToParty getInvitedToPartyNotice() {
    if (updateKindCase_ == 41) {
      return (NoticeOnInvitedToParty) updateKind_;
    }
    return NoticeOnInvitedToParty.getDefaultInstance();
  }

  public static final int PARTY_KNOCK_ACCEPTED_FIELD_NUMBER = 42;

  public NoticeOnPartyKnockAccepted getPartyKnockAccepted() {
    if (updateKindCase_ == 42) {
      return (NoticeOnPartyKnockAccepted) updateKind_;
    }
    return NoticeOnPartyKnockAccepted.getDefaultInstance();
  }

  public static final int INVITED_TO_SPACE_INSTANCE_NOTICE_FIELD_NUMBER = 43;

  public NoticeOnInvitedToSpaceInstance getInvitedToSpaceInstanceNotice() {
    if (updateKindCase_ == 43) {
      return (NoticeOnInvitedToSpaceInstance) updateKind_;
    }
    return NoticeOnInvitedToSpaceInstance.getDefaultInstance();
  }

  public static final int FRIEND_JOINED_SPACE_INSTANCE_NOTICE_FIELD_NUMBER = 44;

  public NoticeOnFriendJoinedSpaceInstance getFriendJoinedSpaceInstanceNotice() {
    if (updateKindCase_ == 44) {
      return (NoticeOnFriendJoinedSpaceInstance) updateKind_;
    }
    return NoticeOnFriendJoinedSpaceInstance.getDefaultInstance();
  }

  public static final int JOINED_SPACE_INSTANCE_WITH_FRIENDS_NOTICE_FIELD_NUMBER = 45;

  public NoticeOnJoinedSpaceInstanceWithFriends getJoinedSpaceInstanceWithFriendsNotice() {
    if (updateKindCase_ == 45) {
      return (NoticeOnJoinedSpaceInstanceWithFriends) updateKind_;
    }
    return NoticeOnJoinedSpaceInstanceWithFriends.getDefaultInstance();
  }

  public static final int INVITED_TO_CLUB_NOTICE_FIELD_NUMBER = 46;

  public NoticeOnInvitedToClub getInvitedToClubNotice() {
    if (updateKindCase_ == 46) {
      return (NoticeOnInvitedToClub) updateKind_;
    }
    return NoticeOnInvitedToClub.getDefaultInstance();
  }

  public static final int CLUB_ACTIVITY_NOTICE_FIELD_NUMBER = 47;

  public NoticeOnClubActivity getClubActivityNotice() {
    if (updateKindCase_ == 47) {
      return (NoticeOnClubActivity) updateKind_;
    }
    return NoticeOnClubActivity.getDefaultInstance();
  }

  public static final int CLUB_ROLE_CHANGED_NOTICE_FIELD_NUMBER = 48;

  public NoticeOnClubRoleChanged getClubRoleChangedNotice() {
    if (updateKindCase_ == 48) {
      return (NoticeOnClubRoleChanged) updateKind_;
    }
    return NoticeOnClubRoleChanged.getDefaultInstance();
  }

  public static final int NEW_FRIEND_PROSPECT_MATCHED_NOTICE_FIELD_NUMBER = 49;

  public NoticeOnNewFriendProspectMatched getNewFriendProspectMatchedNotice() {
    if (updateKindCase_ == 49) {
      return (NoticeOnNewFriendProspectMatched) updateKind_;
    }
    return NoticeOnNewFriendProspectMatched.getDefaultInstance();
  }

  public static final int UPLOADED_FRIEND_PROSPECT_MATCHED_NOTICE_FIELD_NUMBER = 50;

  public NoticeOnUploadedFriendProspectsMatched getUploadedFriendProspectMatchedNotice() {
    if (updateKindCase_ == 50) {
      return (NoticeOnUploadedFriendProspectsMatched) updateKind_;
    }
    return NoticeOnUploadedFriendProspectsMatched.getDefaultInstance();
  }

  public static final int TOS_WARNING_RAISED_FIELD_NUMBER = 60;

  public static final int VOICE_MONITORING_STATUS_UPDATED_FIELD_NUMBER = 61;

  public static final int ESTIMATED_AGE_FIELD_NUMBER = 62;

  public static final int SESSION_STREAM_INITIAL_CONTEXT_FIELD_NUMBER = 99;

  public SessionStreamInitialContext getSessionStreamInitialContext() {
    if (updateKindCase_ == 99) {
      return (SessionStreamInitialContext) updateKind_;
    }
    return SessionStreamInitialContext.getDefaultInstance();
  }

  public static final int PING_FIELD_NUMBER = 100;

  public ServerPing getPing() {
    if (updateKindCase_ == 100) {
      return (ServerPing) updateKind_;
    }
    return ServerPing.getDefaultInstance();
  }

  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0,
          java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new StreamSessionUpdatesResponse();
        }
      case NEW_BUILDER:
        {
          return new StreamSessionUpdatesResponse.Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          java.lang.Object[] objects =
                  new java.lang.Object[] {
                    "updateKind_",
                    "updateKindCase_",
                    UserProfileChanged.class,
                    AvatarChanged.class,
                    PartyStatusUpdated.class,
                    PartyGameSessionLinked.class,
                    PartyGameSessionUnlinked.class,
                    FriendPartyChanged.class,
                    SpaceInstanceStatusUpdated.class,
                    SpacePartyStatusUpdated.class,
                    RemovedFromSpaceInstance.class,
                    FriendSpaceChanged.class,
                    SpaceCustomizationUpdated.class,
                    GroupChanged.class,
                    ActivitySelectionChanged.class,
                    FriendAdded.class,
                    FriendRemoved.class,
                    FriendRequestListChanged.class,
                    FriendOnlinePresenceChanged.class,
                    NoticeOnPartyKnocked.class,
                    NoticeOnInvitedToParty.class,
                    NoticeOnPartyKnockAccepted.class,
                    NoticeOnInvitedToSpaceInstance.class,
                    NoticeOnFriendJoinedSpaceInstance.class,
                    NoticeOnJoinedSpaceInstanceWithFriends.class,
                    NoticeOnInvitedToClub.class,
                    NoticeOnClubActivity.class,
                    NoticeOnClubRoleChanged.class,
                    NoticeOnNewFriendProspectMatched.class,
                    NoticeOnUploadedFriendProspectsMatched.class,
                    TosWarningRaised.class,
                    VoiceMonitoringStatusUpdated.class,
                    AccountEstimatedAgeChanged.class,
                    SessionStreamInitialContext.class,
                    ServerPing.class,
                  };
          java.lang.String info =
                  "\u0000!\u0001\u0000\u0001d!\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003"
                          + "<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t<"
                          + "\u0000\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u0015<\u0000\u0016<\u0000"
                          + "\u0017<\u0000\u0018<\u0000(<\u0000)<\u0000*<\u0000+<\u0000,<\u0000-<\u0000"
                          + ".<\u0000/<\u00000<\u00001<\u00002<\u0000<<\u0000=<\u0000><\u0000c<\u0000"
                          + "d<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          com.google.protobuf.Parser<StreamSessionUpdatesResponse> parser = PARSER;
          if (parser == null) {
            synchronized (StreamSessionUpdatesResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<StreamSessionUpdatesResponse>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        {
          return (byte) 1;
        }
      case SET_MEMOIZED_IS_INITIALIZED:
        {
          return null;
        }
    }
    throw new UnsupportedOperationException();
  }

  private static final live.bunch.app.session.v2.StreamSessionUpdatesResponse DEFAULT_INSTANCE;

  static {
    StreamSessionUpdatesResponse defaultInstance = new StreamSessionUpdatesResponse();
    GeneratedMessageLite.registerDefaultInstance(StreamSessionUpdatesResponse.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static StreamSessionUpdatesResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<StreamSessionUpdatesResponse> PARSER;

  public static final class Builder
          extends GeneratedMessageLite.Builder<
                  StreamSessionUpdatesResponse, StreamSessionUpdatesResponse.Builder>
          implements com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
