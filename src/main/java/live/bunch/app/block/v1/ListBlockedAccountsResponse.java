package live.bunch.app.block.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ListBlockedAccountsResponse extends
    com.google.protobuf.GeneratedMessageLite<
        ListBlockedAccountsResponse, ListBlockedAccountsResponse.Builder> implements
    MessageLiteOrBuilder {
  private ListBlockedAccountsResponse() {
  }
  public static final int RESULT_FIELD_NUMBER = 1;
  private int result_;

  public static final int BLOCKED_RELATIONS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<live.bunch.model.v1.BlockRelation> blockedRelations_ =
      com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
  /**
   * <code>repeated .live.bunch.model.v1.BlockRelation blocked_relations = 2;</code>
   */
  public java.util.List<live.bunch.model.v1.BlockRelation> getBlockedRelationsList() {
    return blockedRelations_;
  }

  /**
   * Protobuf type {@code live.bunch.app.block.v1.ListBlockedAccountsResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.app.block.v1.ListBlockedAccountsResponse, Builder> implements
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
        return new live.bunch.app.block.v1.ListBlockedAccountsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "result_",
            "blockedRelations_",
            live.bunch.model.v1.BlockRelation.class,
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.block.v1.ListBlockedAccountsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.block.v1.ListBlockedAccountsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<live.bunch.app.block.v1.ListBlockedAccountsResponse>(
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


  private static final live.bunch.app.block.v1.ListBlockedAccountsResponse DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new ListBlockedAccountsResponse();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ListBlockedAccountsResponse.class, DEFAULT_INSTANCE);
  }

  public static live.bunch.app.block.v1.ListBlockedAccountsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ListBlockedAccountsResponse> PARSER;
}
