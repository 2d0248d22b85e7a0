package live.bunch.app.reward.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.app.reward.v1.ClaimRewardResponse}
 */
public final class ClaimRewardResponse extends
    com.google.protobuf.GeneratedMessageLite<
        ClaimRewardResponse, ClaimRewardResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.app.reward.v1.ClaimRewardResponse)
    MessageLiteOrBuilder {
  private ClaimRewardResponse() {
  }
  /**
   * Protobuf enum {@code live.bunch.app.reward.v1.ClaimRewardResponse.Result}
   */
  public enum Result
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>RESULT_OK = 0;</code>
     */
    RESULT_OK(0),
    /**
     * <code>RESULT_NOT_FOUND = 1;</code>
     */
    RESULT_NOT_FOUND(1),
    /**
     * <code>RESULT_ALREADY_CLAIMED = 2;</code>
     */
    RESULT_ALREADY_CLAIMED(2),
    /**
     * <code>RESULT_REQUIREMENTS_NOT_MET = 3;</code>
     */
    RESULT_REQUIREMENTS_NOT_MET(3),
    UNRECOGNIZED(-1),
    ;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Result forNumber(int value) {
      switch (value) {
        case 0: return RESULT_OK;
        case 1: return RESULT_NOT_FOUND;
        case 2: return RESULT_ALREADY_CLAIMED;
        case 3: return RESULT_REQUIREMENTS_NOT_MET;
        default: return null;
      }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
        Result> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Result>() {
            @java.lang.Override
            public Result findValueByNumber(int number) {
              return Result.forNumber(number);
            }
          };

    private final int value;

    private Result(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:live.bunch.app.reward.v1.ClaimRewardResponse.Result)
  }

  public static final int RESULT_FIELD_NUMBER = 1;
  private int result_;
  /**
   * <code>.live.bunch.app.reward.v1.ClaimRewardResponse.Result result = 1;</code>
   * @return The result.
   */
  public live.bunch.app.reward.v1.ClaimRewardResponse.Result getResult() {
    live.bunch.app.reward.v1.ClaimRewardResponse.Result result = live.bunch.app.reward.v1.ClaimRewardResponse.Result.forNumber(result_);
    return result == null ? live.bunch.app.reward.v1.ClaimRewardResponse.Result.UNRECOGNIZED : result;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.app.reward.v1.ClaimRewardResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:live.bunch.app.reward.v1.ClaimRewardResponse)
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.app.reward.v1.ClaimRewardResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "result_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.reward.v1.ClaimRewardResponse> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.reward.v1.ClaimRewardResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.app.reward.v1.ClaimRewardResponse>(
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


  // @@protoc_insertion_point(class_scope:live.bunch.app.reward.v1.ClaimRewardResponse)
  private static final live.bunch.app.reward.v1.ClaimRewardResponse DEFAULT_INSTANCE;
  static {
    ClaimRewardResponse defaultInstance = new ClaimRewardResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ClaimRewardResponse.class, defaultInstance);
  }

  public static live.bunch.app.reward.v1.ClaimRewardResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<live.bunch.app.reward.v1.ClaimRewardResponse> PARSER;
}
