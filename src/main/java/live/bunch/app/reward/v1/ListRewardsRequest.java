package live.bunch.app.reward.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.app.reward.v1.ListRewardsRequest}
 */
public final class ListRewardsRequest extends
    com.google.protobuf.GeneratedMessageLite<
        ListRewardsRequest, ListRewardsRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.app.reward.v1.ListRewardsRequest)
    MessageLiteOrBuilder {
  private ListRewardsRequest() {
  }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static live.bunch.app.reward.v1.ListRewardsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.app.reward.v1.ListRewardsRequest, Builder> implements
      // @@protoc_insertion_point(builder_implements:live.bunch.app.reward.v1.ListRewardsRequest)
      MessageLiteOrBuilder {
    // Construct using live.bunch.app.reward.v1.ListRewardsRequest.newBuilder()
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
        return new live.bunch.app.reward.v1.ListRewardsRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = null;
          java.lang.String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.reward.v1.ListRewardsRequest> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.reward.v1.ListRewardsRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.app.reward.v1.ListRewardsRequest>(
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


  // @@protoc_insertion_point(class_scope:live.bunch.app.reward.v1.ListRewardsRequest)
  private static final live.bunch.app.reward.v1.ListRewardsRequest DEFAULT_INSTANCE;
  static {
    ListRewardsRequest defaultInstance = new ListRewardsRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ListRewardsRequest.class, defaultInstance);
  }


  private static volatile com.google.protobuf.Parser<live.bunch.app.reward.v1.ListRewardsRequest> PARSER;
}
