package live.bunch.app.block.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class BlockAccountResponse extends
    com.google.protobuf.GeneratedMessageLite<
        BlockAccountResponse, BlockAccountResponse.Builder> implements
    MessageLiteOrBuilder {
  private BlockAccountResponse() {
  }
  /**
   * Protobuf enum {@code live.bunch.app.block.v1.BlockAccountResponse.Result}
   */
  public enum Result
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>RESULT_OK = 0;</code>
     */
    RESULT_OK(0),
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
   * <code>.live.bunch.app.block.v1.BlockAccountResponse.Result result = 1;</code>
   * @return The result.
   */
  public live.bunch.app.block.v1.BlockAccountResponse.Result getResult() {
    live.bunch.app.block.v1.BlockAccountResponse.Result result = live.bunch.app.block.v1.BlockAccountResponse.Result.forNumber(result_);
    return result == null ? live.bunch.app.block.v1.BlockAccountResponse.Result.UNRECOGNIZED : result;
  }

  /**
   * Protobuf type {@code live.bunch.app.block.v1.BlockAccountResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.app.block.v1.BlockAccountResponse, Builder> implements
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
        return new live.bunch.app.block.v1.BlockAccountResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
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
        com.google.protobuf.Parser<live.bunch.app.block.v1.BlockAccountResponse> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.block.v1.BlockAccountResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<live.bunch.app.block.v1.BlockAccountResponse>(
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


  private static final live.bunch.app.block.v1.BlockAccountResponse DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new BlockAccountResponse();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      BlockAccountResponse.class, DEFAULT_INSTANCE);
  }

  public static live.bunch.app.block.v1.BlockAccountResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<BlockAccountResponse> PARSER;
}
