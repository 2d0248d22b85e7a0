package live.bunch.app.party.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import live.bunch.model.v1.PartyPrivacyMode;

/**
 * Protobuf type {@code live.bunch.app.party.v1.UpdateMyPartyRequest}
 */
public final class UpdateMyPartyRequest extends
    GeneratedMessageLite<UpdateMyPartyRequest, UpdateMyPartyRequest.Builder> implements
    MessageLiteOrBuilder {
  private UpdateMyPartyRequest() {
  }

  private int gameSelectionUpdateKindCase_ = 0;
  private Object gameSelectionUpdateKind_;

  private int gameStateUpdateKindCase_ = 0;
  private Object gameStateUpdateKind_;

  private int partyMediaSettingCase_ = 0;
  private Object partyMediaSetting_;

  private int activitySelectionUpdateKindCase_ = 0;
  private Object activitySelectionUpdateKind_;

  public static final int UNSET_GAME_FIELD_NUMBER = 2;

  public static final int SELECTED_GAME_FIELD_NUMBER = 3;

  public static final int UNSET_GAME_STATE_FIELD_NUMBER = 4;
  /**
   * <code>.live.bunch.app.party.v1.Unset unset_game_state = 4;</code>
   */
  private void setUnsetGameState(live.bunch.app.party.v1.Unset value) {
    value.getClass();
  gameStateUpdateKind_ = value;
    gameStateUpdateKindCase_ = 4;
  }


  public static final int GAME_STATE_FIELD_NUMBER = 5;
  /**
   * <code>.live.bunch.model.v1.UserGameStatus game_state = 5;</code>
   */
  private void setGameState(live.bunch.model.v1.UserGameStatus value) {
    value.getClass();
  gameStateUpdateKind_ = value;
    gameStateUpdateKindCase_ = 5;
  }


  public static final int UNSET_MEDIA_FIELD_NUMBER = 6;
  /**
   * <code>.live.bunch.app.party.v1.Unset unset_media = 6;</code>
   */
  private void setUnsetMedia(live.bunch.app.party.v1.Unset value) {
    value.getClass();
  partyMediaSetting_ = value;
    partyMediaSettingCase_ = 6;
  }


  public static final int USER_PARTY_MEDIA_SETTING_FIELD_NUMBER = 7;
  /**
   * <code>.live.bunch.model.v1.PartyMediaSettings user_party_media_setting = 7;</code>
   */
  private void setUserPartyMediaSetting(live.bunch.model.v1.PartyMediaSettings value) {
    value.getClass();
  partyMediaSetting_ = value;
    partyMediaSettingCase_ = 7;
  }


  public static final int PRIVACY_MODE_FIELD_NUMBER = 8;
  private PartyPrivacyMode privacyMode_;
  /**
   * <code>.live.bunch.model.v1.PartyPrivacyMode privacy_mode = 8;</code>
   */
  private void setPrivacyMode(PartyPrivacyMode value) {
    value.getClass();
  privacyMode_ = value;
    
    }

  public static final int UNSET_ACTIVITY_FIELD_NUMBER = 9;
  /**
   * <code>.live.bunch.app.party.v1.Unset unset_activity = 9;</code>
   */
  private void setUnsetActivity(live.bunch.app.party.v1.Unset value) {
    value.getClass();
  activitySelectionUpdateKind_ = value;
    activitySelectionUpdateKindCase_ = 9;
  }


  public static final int SELECTED_GAME_ACTIVITY_FIELD_NUMBER = 10;
  /**
   * <code>.live.bunch.model.v1.GameKey selected_game_activity = 10;</code>
   */
  private void setSelectedGameActivity(live.bunch.model.v1.GameKey value) {
    value.getClass();
  activitySelectionUpdateKind_ = value;
    activitySelectionUpdateKindCase_ = 10;
  }


  public static final int SELECTED_YOUTUBE_VIDEO_FIELD_NUMBER = 11;
  /**
   * <code>.live.bunch.model.v1.YouTubeVideoId selected_youtube_video = 11;</code>
   */
  private void setSelectedYoutubeVideo(live.bunch.model.v1.YouTubeVideoId value) {
    value.getClass();
  activitySelectionUpdateKind_ = value;
    activitySelectionUpdateKindCase_ = 11;
  }


  public static final int SELECTED_PHOTOBOOTH_FIELD_NUMBER = 12;
  /**
   * <code>.live.bunch.model.v1.PhotoboothSelection selected_photobooth = 12;</code>
   */
  private void setSelectedPhotobooth(live.bunch.model.v1.PhotoboothSelection value) {
    value.getClass();
  activitySelectionUpdateKind_ = value;
    activitySelectionUpdateKindCase_ = 12;
  }


  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Protobuf type {@code live.bunch.app.party.v1.UpdateMyPartyRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          live.bunch.app.party.v1.UpdateMyPartyRequest, Builder> implements
      MessageLiteOrBuilder {
    // Construct using live.bunch.app.party.v1.UpdateMyPartyRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>.live.bunch.app.party.v1.Unset unset_game_state = 4;</code>
     */
    public Builder setUnsetGameState(live.bunch.app.party.v1.Unset value) {
      copyOnWrite();
      instance.setUnsetGameState(value);
      return this;
    }

    /**
     * <code>.live.bunch.model.v1.UserGameStatus game_state = 5;</code>
     */
    public Builder setGameState(live.bunch.model.v1.UserGameStatus value) {
      copyOnWrite();
      instance.setGameState(value);
      return this;
    }

    /**
     * <code>.live.bunch.app.party.v1.Unset unset_media = 6;</code>
     */
    public Builder setUnsetMedia(live.bunch.app.party.v1.Unset value) {
      copyOnWrite();
      instance.setUnsetMedia(value);
      return this;
    }

    /**
     * <code>.live.bunch.model.v1.PartyMediaSettings user_party_media_setting = 7;</code>
     */
    public Builder setUserPartyMediaSetting(live.bunch.model.v1.PartyMediaSettings value) {
      copyOnWrite();
      instance.setUserPartyMediaSetting(value);
      return this;
    }

    /**
     * <code>.live.bunch.model.v1.PartyPrivacyMode privacy_mode = 8;</code>
     */
    public Builder setPrivacyMode(live.bunch.model.v1.PartyPrivacyMode value) {
      copyOnWrite();
      instance.setPrivacyMode(value);
      return this;
    }

    /**
     * <code>.live.bunch.app.party.v1.Unset unset_activity = 9;</code>
     */
    public Builder setUnsetActivity(live.bunch.app.party.v1.Unset value) {
      copyOnWrite();
      instance.setUnsetActivity(value);
      return this;
    }

    /**
     * <code>.live.bunch.model.v1.GameKey selected_game_activity = 10;</code>
     */
    public Builder setSelectedGameActivity(live.bunch.model.v1.GameKey value) {
      copyOnWrite();
      instance.setSelectedGameActivity(value);
      return this;
    }

    /**
     * <code>.live.bunch.model.v1.YouTubeVideoId selected_youtube_video = 11;</code>
     */
    public Builder setSelectedYoutubeVideo(live.bunch.model.v1.YouTubeVideoId value) {
      copyOnWrite();
      instance.setSelectedYoutubeVideo(value);
      return this;
    }

    /**
     * <code>.live.bunch.model.v1.PhotoboothSelection selected_photobooth = 12;</code>
     */
    public Builder setSelectedPhotobooth(live.bunch.model.v1.PhotoboothSelection value) {
      copyOnWrite();
      instance.setSelectedPhotobooth(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.app.party.v1.UpdateMyPartyRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "gameSelectionUpdateKind_",
          "gameSelectionUpdateKindCase_",
          "gameStateUpdateKind_",
          "gameStateUpdateKindCase_",
          "partyMediaSetting_",
          "partyMediaSettingCase_",
          "activitySelectionUpdateKind_",
          "activitySelectionUpdateKindCase_",
          live.bunch.app.party.v1.Unset.class,
          live.bunch.model.v1.GameKey.class,
          live.bunch.app.party.v1.Unset.class,
          live.bunch.model.v1.UserGameStatus.class,
          live.bunch.app.party.v1.Unset.class,
          live.bunch.model.v1.PartyMediaSettings.class,
          "privacyMode_",
          live.bunch.app.party.v1.Unset.class,
          live.bunch.model.v1.GameKey.class,
          live.bunch.model.v1.YouTubeVideoId.class,
          live.bunch.model.v1.PhotoboothSelection.class,
        };
        String info =
            "\u0000\u000b\u0004\u0000\u0002\f\u000b\u0000\u0000\u0000\u0002<\u0000\u0003<\u0000\u0004" +
            "<\u0001\u0005<\u0001\u0006<\u0002\u0007<\u0002\b\t\t<\u0003\n<\u0003\u000b<\u0003\f<" +
            "\u0003";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.party.v1.UpdateMyPartyRequest> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.party.v1.UpdateMyPartyRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.app.party.v1.UpdateMyPartyRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final live.bunch.app.party.v1.UpdateMyPartyRequest DEFAULT_INSTANCE;
  static {
    UpdateMyPartyRequest defaultInstance = new UpdateMyPartyRequest();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      UpdateMyPartyRequest.class, defaultInstance);
  }

  public static live.bunch.app.party.v1.UpdateMyPartyRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<UpdateMyPartyRequest> PARSER;
}
