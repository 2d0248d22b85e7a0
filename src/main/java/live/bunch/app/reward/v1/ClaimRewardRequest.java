package live.bunch.app.reward.v1;


/**
 * Protobuf type {@code live.bunch.app.reward.v1.ClaimRewardRequest}
 */
public final class ClaimRewardRequest extends
    com.google.protobuf.GeneratedMessageLite<
        ClaimRewardRequest, ClaimRewardRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.app.reward.v1.ClaimRewardRequest)
    ClaimRewardRequestOrBuilder {
  private ClaimRewardRequest() {
  }
  public static final int REWARD_ID_FIELD_NUMBER = 1;
  private live.bunch.model.v1.RewardId rewardId_;
  /**
   * <code>.live.bunch.model.v1.RewardId reward_id = 1;</code>
   */
  public boolean hasRewardId() {
    return rewardId_ != null;
  }

  public live.bunch.model.v1.RewardId getRewardId() {
    return rewardId_ == null ? live.bunch.model.v1.RewardId.getDefaultInstance() : rewardId_;
  }

  private void setRewardId(live.bunch.model.v1.RewardId value) {
    value.getClass();
    rewardId_ = value;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  private static final live.bunch.app.reward.v1.ClaimRewardRequest DEFAULT_INSTANCE;
  static {
    ClaimRewardRequest defaultInstance = new ClaimRewardRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ClaimRewardRequest.class, defaultInstance);
  }

  public static live.bunch.app.reward.v1.ClaimRewardRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.app.reward.v1.ClaimRewardRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:live.bunch.app.reward.v1.ClaimRewardRequest)
      ClaimRewardRequestOrBuilder {
    // Construct using live.bunch.app.reward.v1.ClaimRewardRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>.live.bunch.model.v1.RewardId reward_id = 1;</code>
     */
    public boolean hasRewardId() {
      return instance.hasRewardId();
    }

    public live.bunch.model.v1.RewardId getRewardId() {
      return instance.getRewardId();
    }

    public Builder setRewardId(live.bunch.model.v1.RewardId value) {
      copyOnWrite();
      instance.setRewardId(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:live.bunch.app.reward.v1.ClaimRewardRequest)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.app.reward.v1.ClaimRewardRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "rewardId_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.reward.v1.ClaimRewardRequest> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.reward.v1.ClaimRewardRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.app.reward.v1.ClaimRewardRequest>(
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


  // @@protoc_insertion_point(class_scope:live.bunch.app.reward.v1.ClaimRewardRequest)
  private static volatile com.google.protobuf.Parser<live.bunch.app.reward.v1.ClaimRewardRequest> PARSER;
}
