package live.bunch.app.block.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ListUnblurredAccountsRequest extends
    com.google.protobuf.GeneratedMessageLite<
        ListUnblurredAccountsRequest, ListUnblurredAccountsRequest.Builder> implements
    MessageLiteOrBuilder {
  private ListUnblurredAccountsRequest() {
  }
  public static final int ACCOUNT_IDS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<live.bunch.model.v1.AccountId> accountIds_ =
      com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
  private void ensureAccountIdsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<live.bunch.model.v1.AccountId> tmp = accountIds_;
    if (!tmp.isModifiable()) {
      accountIds_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .live.bunch.model.v1.AccountId account_ids = 1;</code>
   */
  private void addAllAccountIds(
      java.lang.Iterable<? extends live.bunch.model.v1.AccountId> values) {
    ensureAccountIdsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, accountIds_);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Protobuf type {@code live.bunch.app.block.v1.ListUnblurredAccountsRequest}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.app.block.v1.ListUnblurredAccountsRequest, Builder> implements
      MessageLiteOrBuilder {
    // Construct using live.bunch.app.block.v1.ListUnblurredAccountsRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .live.bunch.model.v1.AccountId account_ids = 1;</code>
     */
    public Builder addAllAccountIds(
        java.lang.Iterable<? extends live.bunch.model.v1.AccountId> values) {
      copyOnWrite();
      instance.addAllAccountIds(values);
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.app.block.v1.ListUnblurredAccountsRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "accountIds_",
            live.bunch.model.v1.AccountId.class,
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.block.v1.ListUnblurredAccountsRequest> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.block.v1.ListUnblurredAccountsRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<live.bunch.app.block.v1.ListUnblurredAccountsRequest>(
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


  private static final live.bunch.app.block.v1.ListUnblurredAccountsRequest DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new ListUnblurredAccountsRequest();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ListUnblurredAccountsRequest.class, DEFAULT_INSTANCE);
  }

  public static live.bunch.app.block.v1.ListUnblurredAccountsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ListUnblurredAccountsRequest> PARSER;
}
