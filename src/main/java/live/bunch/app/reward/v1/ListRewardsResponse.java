package live.bunch.app.reward.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.app.reward.v1.ListRewardsResponse}
 */
public final class ListRewardsResponse extends
    com.google.protobuf.GeneratedMessageLite<
        ListRewardsResponse, ListRewardsResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.app.reward.v1.ListRewardsResponse)
    ListRewardsResponseOrBuilder {
  private ListRewardsResponse() {
    rewards_ = emptyProtobufList();
  }
  /**
   * Protobuf enum {@code live.bunch.app.reward.v1.ListRewardsResponse.Result}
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

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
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

    // @@protoc_insertion_point(enum_scope:live.bunch.app.reward.v1.ListRewardsResponse.Result)
  }

  public static final int RESULT_FIELD_NUMBER = 1;
  private int result_;
  /**
   * <code>.live.bunch.app.reward.v1.ListRewardsResponse.Result result = 1;</code>
   * @return The result.
   */
  public live.bunch.app.reward.v1.ListRewardsResponse.Result getResult() {
    live.bunch.app.reward.v1.ListRewardsResponse.Result result = live.bunch.app.reward.v1.ListRewardsResponse.Result.forNumber(result_);
    return result == null ? live.bunch.app.reward.v1.ListRewardsResponse.Result.UNRECOGNIZED : result;
  }

  public static final int REWARDS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<live.bunch.model.v1.Reward> rewards_;
  /**
   * <code>repeated .live.bunch.model.v1.Reward rewards = 2;</code>
   */
  public java.util.List<live.bunch.model.v1.Reward> getRewardsList() {
    return rewards_;
  }

  public static final int DAILY_RESET_AT_FIELD_NUMBER = 3;
  private com.google.protobuf.Timestamp dailyResetAt_;
  /**
   * <code>.google.protobuf.Timestamp daily_reset_at = 3;</code>
   */
  @java.lang.Override
  public boolean hasDailyResetAt() {
    return dailyResetAt_ != null;
  }
  @java.lang.Override
  public com.google.protobuf.Timestamp getDailyResetAt() {
    return dailyResetAt_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : dailyResetAt_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.app.reward.v1.ListRewardsResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:live.bunch.app.reward.v1.ListRewardsResponse)
      ListRewardsResponseOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public boolean hasDailyResetAt() {
      return instance.hasDailyResetAt();
    }

    @java.lang.Override
    public com.google.protobuf.Timestamp getDailyResetAt() {
      return instance.getDailyResetAt();
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.app.reward.v1.ListRewardsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "result_",
            "rewards_",
            live.bunch.model.v1.Reward.class,
            "dailyResetAt_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\f\u0002\u001b\u0003\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.reward.v1.ListRewardsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.reward.v1.ListRewardsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.app.reward.v1.ListRewardsResponse>(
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


  // @@protoc_insertion_point(class_scope:live.bunch.app.reward.v1.ListRewardsResponse)
  private static final live.bunch.app.reward.v1.ListRewardsResponse DEFAULT_INSTANCE;
  static {
    ListRewardsResponse defaultInstance = new ListRewardsResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ListRewardsResponse.class, defaultInstance);
  }

  public static live.bunch.app.reward.v1.ListRewardsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<live.bunch.app.reward.v1.ListRewardsResponse> PARSER;
}
