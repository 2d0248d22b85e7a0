package live.bunch.app.block.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class BlockAccountRequest extends
    com.google.protobuf.GeneratedMessageLite<
        BlockAccountRequest, BlockAccountRequest.Builder> implements
    MessageLiteOrBuilder {
  private BlockAccountRequest() {
  }
  public static final int BLOCKED_ACCOUNT_ID_FIELD_NUMBER = 1;
  private live.bunch.model.v1.AccountId blockedAccountId_;
  /**
   * <code>.live.bunch.model.v1.AccountId blocked_account_id = 1;</code>
   */
  private void setBlockedAccountId(live.bunch.model.v1.AccountId value) {
    value.getClass();
    blockedAccountId_ = value;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Protobuf type {@code live.bunch.app.block.v1.BlockAccountRequest}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.app.block.v1.BlockAccountRequest, Builder> implements
      MessageLiteOrBuilder {
    // Construct using live.bunch.app.block.v1.BlockAccountRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.live.bunch.model.v1.AccountId blocked_account_id = 1;</code>
     */
    public Builder setBlockedAccountId(live.bunch.model.v1.AccountId value) {
      copyOnWrite();
      instance.setBlockedAccountId(value);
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
        return new live.bunch.app.block.v1.BlockAccountRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "blockedAccountId_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.block.v1.BlockAccountRequest> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.block.v1.BlockAccountRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<live.bunch.app.block.v1.BlockAccountRequest>(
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


  private static final live.bunch.app.block.v1.BlockAccountRequest DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new BlockAccountRequest();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      BlockAccountRequest.class, DEFAULT_INSTANCE);
  }

  public static live.bunch.app.block.v1.BlockAccountRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<BlockAccountRequest> PARSER;
}
