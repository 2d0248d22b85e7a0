package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

import live.bunch.model.v1.PartyDetails;
import live.bunch.model.v1.RTCAuthToken;
import live.bunch.model.v1.SpaceDetails;
import live.bunch.model.v1.SpaceInstanceDetails;

public final class JoinSpaceInstanceBySpaceIdResponse extends
    GeneratedMessageLite<
        JoinSpaceInstanceBySpaceIdResponse,
        JoinSpaceInstanceBySpaceIdResponse.Builder> implements
    MessageLiteOrBuilder {
  private JoinSpaceInstanceBySpaceIdResponse() {
  }

  public enum Result
      implements Internal.EnumLite {
    RESULT_OK(0),
    RESULT_NOT_FOUND(1),
    RESULT_SPACE_INSTANCE_FULL(2),
    RESULT_CLIENT_UPGRADE_REQUIRED(3),
    RESULT_CLUB_MEMBERSHIP_REQUIRED(4),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static Result forNumber(int value) {
      switch (value) {
        case 0: return RESULT_OK;
        case 1: return RESULT_NOT_FOUND;
        case 2: return RESULT_SPACE_INSTANCE_FULL;
        case 3: return RESULT_CLIENT_UPGRADE_REQUIRED;
        case 4: return RESULT_CLUB_MEMBERSHIP_REQUIRED;
        default: return null;
      }
    }

    private static final Internal.EnumLiteMap<
        Result> internalValueMap =
          new Internal.EnumLiteMap<Result>() {
            @Override
            public Result findValueByNumber(int number) {
              return Result.forNumber(number);
            }
          };

    private final int value;

    private Result(int value) {
      this.value = value;
    }
  }

  public static final int RESULT_FIELD_NUMBER = 1;
  private int result_;
  public Result getResult() {
    Result result = Result.forNumber(result_);
    return result == null ? Result.UNRECOGNIZED : result;
  }

  public static final int SPACE_DETAILS_FIELD_NUMBER = 2;
  private SpaceDetails spaceDetails_;
  public SpaceDetails getSpaceDetails() {
    return spaceDetails_ == null ? SpaceDetails.getDefaultInstance() : spaceDetails_;
  }

  public static final int SPACE_INSTANCE_DETAILS_FIELD_NUMBER = 3;
  private SpaceInstanceDetails spaceInstanceDetails_;
  public SpaceInstanceDetails getSpaceInstanceDetails() {
    return spaceInstanceDetails_ == null ? SpaceInstanceDetails.getDefaultInstance() : spaceInstanceDetails_;
  }

  public static final int RTC_SPACE_INSTANCE_AUTH_TOKEN_FIELD_NUMBER = 4;
  private RTCAuthToken rtcSpaceInstanceAuthToken_;
  public RTCAuthToken getRtcSpaceInstanceAuthToken() {
    return rtcSpaceInstanceAuthToken_ == null ? RTCAuthToken.getDefaultInstance() : rtcSpaceInstanceAuthToken_;
  }

  public static final int PRESENT_BREAKOUT_PARTY_FIELD_NUMBER = 5;
  private PresentBreakOutParty presentBreakoutParty_;
  public boolean hasPresentBreakoutParty() {
    return presentBreakoutParty_ != null;
  }
  public PresentBreakOutParty getPresentBreakoutParty() {
    return presentBreakoutParty_ == null ? PresentBreakOutParty.getDefaultInstance() : presentBreakoutParty_;
  }

  public static final int PARTY_DETAILS_FIELD_NUMBER = 6;
  private Internal.ProtobufList<PartyDetails> partyDetails_ = emptyProtobufList();
  public List<PartyDetails> getPartyDetailsList() {
    return partyDetails_;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new JoinSpaceInstanceBySpaceIdResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "result_",
            "spaceDetails_",
            "spaceInstanceDetails_",
            "rtcSpaceInstanceAuthToken_",
            "presentBreakoutParty_",
            "partyDetails_",
            PartyDetails.class,
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\f\u0002\t\u0003\t"
              + "\u0004\t\u0005\t\u0006\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<JoinSpaceInstanceBySpaceIdResponse> parser = PARSER;
        if (parser == null) {
          synchronized (JoinSpaceInstanceBySpaceIdResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<JoinSpaceInstanceBySpaceIdResponse>(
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


  private static final JoinSpaceInstanceBySpaceIdResponse DEFAULT_INSTANCE;
  static {
    JoinSpaceInstanceBySpaceIdResponse defaultInstance = new JoinSpaceInstanceBySpaceIdResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      JoinSpaceInstanceBySpaceIdResponse.class, defaultInstance);
  }

  public static JoinSpaceInstanceBySpaceIdResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<JoinSpaceInstanceBySpaceIdResponse> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        JoinSpaceInstanceBySpaceIdResponse, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
