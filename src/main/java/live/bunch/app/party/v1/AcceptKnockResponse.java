package live.bunch.app.party.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * <pre>
 * AcceptKnockResponse conveys the result of accepting a knock.
 * </pre>
 *
 * Protobuf type {@code live.bunch.app.party.v1.AcceptKnockResponse}
 */
public final class AcceptKnockResponse extends
    com.google.protobuf.GeneratedMessageLite<
        AcceptKnockResponse, AcceptKnockResponse.Builder> implements
    MessageLiteOrBuilder {
  private AcceptKnockResponse() {
    result_ = 0;
  }
  /**
   * <pre>
   * Possible result values.
   * </pre>
   *
   * Protobuf enum {@code live.bunch.app.party.v1.AcceptKnockResponse.Result}
   */
  public enum Result
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * Operation succeeded.
     * </pre>
     *
     * <code>RESULT_OK = 0;</code>
     */
    RESULT_OK(0),
    /**
     * <pre>
     * Cannot accept knock: not in the party.
     * </pre>
     *
     * <code>RESULT_NOT_IN_PARTY = 1;</code>
     */
    RESULT_NOT_IN_PARTY(1),
    /**
     * <pre>
     * Cannot accept knock. The knock was not found.
     * </pre>
     *
     * <code>RESULT_KNOCK_NOT_FOUND = 2;</code>
     */
    RESULT_KNOCK_NOT_FOUND(2),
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

    public static Result forNumber(int value) {
      switch (value) {
        case 0: return RESULT_OK;
        case 1: return RESULT_NOT_IN_PARTY;
        case 2: return RESULT_KNOCK_NOT_FOUND;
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
  }

  public static final int RESULT_FIELD_NUMBER = 1;
  private int result_;
  /**
   * <code>.live.bunch.app.party.v1.AcceptKnockResponse.Result result = 1;</code>
   *
   * @return The result.
   */
  public Result getResult() {
    Result result = Result.forNumber(result_);
    return result == null ? Result.UNRECOGNIZED : result;
  }

  /**
   * <pre>
   * AcceptKnockResponse conveys the result of accepting a knock.
   * </pre>
   *
   * Protobuf type {@code live.bunch.app.party.v1.AcceptKnockResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.app.party.v1.AcceptKnockResponse, Builder> implements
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
        return new live.bunch.app.party.v1.AcceptKnockResponse();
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
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.party.v1.AcceptKnockResponse> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.party.v1.AcceptKnockResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.app.party.v1.AcceptKnockResponse>(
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


  private static final live.bunch.app.party.v1.AcceptKnockResponse DEFAULT_INSTANCE;
  static {
    AcceptKnockResponse defaultInstance = new AcceptKnockResponse();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AcceptKnockResponse.class, defaultInstance);
  }

  public static live.bunch.app.party.v1.AcceptKnockResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AcceptKnockResponse> PARSER;
}
