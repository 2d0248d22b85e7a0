package live.bunch.app.block.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.app.block.v1.ListBlockedAccountsRequest}
 */
public final class ListBlockedAccountsRequest extends
    com.google.protobuf.GeneratedMessageLite<
        ListBlockedAccountsRequest, ListBlockedAccountsRequest.Builder> implements
    MessageLiteOrBuilder {
  private ListBlockedAccountsRequest() {
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Protobuf type {@code live.bunch.app.block.v1.ListBlockedAccountsRequest}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.app.block.v1.ListBlockedAccountsRequest, Builder> implements
      MessageLiteOrBuilder {
    // Construct using live.bunch.app.block.v1.ListBlockedAccountsRequest.newBuilder()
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
        return new live.bunch.app.block.v1.ListBlockedAccountsRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          java.lang.String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.block.v1.ListBlockedAccountsRequest> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.block.v1.ListBlockedAccountsRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<live.bunch.app.block.v1.ListBlockedAccountsRequest>(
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


  private static final live.bunch.app.block.v1.ListBlockedAccountsRequest DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new ListBlockedAccountsRequest();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ListBlockedAccountsRequest.class, DEFAULT_INSTANCE);
  }

  public static live.bunch.app.block.v1.ListBlockedAccountsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ListBlockedAccountsRequest> PARSER;
}
