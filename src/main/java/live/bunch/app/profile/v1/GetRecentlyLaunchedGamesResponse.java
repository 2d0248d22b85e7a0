package live.bunch.app.profile.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class GetRecentlyLaunchedGamesResponse extends
    com.google.protobuf.GeneratedMessageLite<
        GetRecentlyLaunchedGamesResponse, GetRecentlyLaunchedGamesResponse.Builder>
    implements MessageLiteOrBuilder {
  private GetRecentlyLaunchedGamesResponse() {
    result_ = 0;
    launchedGameProfiles_ = emptyProtobufList();
  }

  public enum Result implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>RESULT_OK = 0;</code>
     */
    RESULT_OK(0),
    UNRECOGNIZED(-1),
    ;

    @Override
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
            @Override
            public Result findValueByNumber(int number) {
              return Result.forNumber(number);
            }
          };

    private final int value;

    Result(int value) {
      this.value = value;
    }
  }

  public static final int RESULT_FIELD_NUMBER = 1;
  private int result_;
  /**
   * @return The result, or {@code UNRECOGNIZED} for an unknown number.
   */
  public Result getResult() {
    Result result = Result.forNumber(result_);
    return result == null ? Result.UNRECOGNIZED : result;
  }

  public static final int LAUNCHED_GAME_PROFILES_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<LaunchedGameProfile> launchedGameProfiles_;

  public java.util.List<LaunchedGameProfile> getLaunchedGameProfilesList() {
    return launchedGameProfiles_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          GetRecentlyLaunchedGamesResponse, Builder>
      implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetRecentlyLaunchedGamesResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "result_",
            "launchedGameProfiles_",
            LaunchedGameProfile.class,
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetRecentlyLaunchedGamesResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetRecentlyLaunchedGamesResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetRecentlyLaunchedGamesResponse>(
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


  private static final GetRecentlyLaunchedGamesResponse DEFAULT_INSTANCE;
  static {
    GetRecentlyLaunchedGamesResponse defaultInstance = new GetRecentlyLaunchedGamesResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetRecentlyLaunchedGamesResponse.class, defaultInstance);
  }

  public static GetRecentlyLaunchedGamesResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetRecentlyLaunchedGamesResponse> PARSER;

}
