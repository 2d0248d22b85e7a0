package live.bunch.app.party.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.app.party.v1.ListPartyInvitationsResponse}
 */
public final class ListPartyInvitationsResponse extends
    GeneratedMessageLite<ListPartyInvitationsResponse, ListPartyInvitationsResponse.Builder> implements
    MessageLiteOrBuilder {
  private ListPartyInvitationsResponse() {
    result_ = 0;
    invitations_ = emptyProtobufList();
  }

  /**
   * Protobuf enum {@code live.bunch.app.party.v1.ListPartyInvitationsResponse.Result}
   */
  public enum Result implements Internal.EnumLite {
    /**
     * <code>RESULT_OK = 0;</code>
     */
    RESULT_OK(0),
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
  /**
   * <code>.live.bunch.app.party.v1.ListPartyInvitationsResponse.Result result = 1;</code>
   * @return The result.
   */
  public Result getResult() {
    Result result = Result.forNumber(result_);
    return result == null ? Result.UNRECOGNIZED : result;
  }

  public static final int INVITATIONS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<live.bunch.model.v1.PartyInvitation> invitations_;
  /**
   * <code>repeated .live.bunch.model.v1.PartyInvitation invitations = 2;</code>
   */
  public java.util.List<live.bunch.model.v1.PartyInvitation> getInvitationsList() {
    return invitations_;
  }

  /**
   * Protobuf type {@code live.bunch.app.party.v1.ListPartyInvitationsResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          live.bunch.app.party.v1.ListPartyInvitationsResponse, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.app.party.v1.ListPartyInvitationsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {
          "result_",
          "invitations_",
          live.bunch.model.v1.PartyInvitation.class,
        };
        java.lang.String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u001b";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.party.v1.ListPartyInvitationsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.party.v1.ListPartyInvitationsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.app.party.v1.ListPartyInvitationsResponse>(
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


  private static final live.bunch.app.party.v1.ListPartyInvitationsResponse DEFAULT_INSTANCE;

  static {
    ListPartyInvitationsResponse defaultInstance = new ListPartyInvitationsResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        ListPartyInvitationsResponse.class, defaultInstance);
  }

  public static live.bunch.app.party.v1.ListPartyInvitationsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ListPartyInvitationsResponse> PARSER;
}
