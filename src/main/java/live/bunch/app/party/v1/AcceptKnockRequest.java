package live.bunch.app.party.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.app.party.v1.AcceptKnockRequest}
 */
public final class AcceptKnockRequest extends
    com.google.protobuf.GeneratedMessageLite<
        AcceptKnockRequest, AcceptKnockRequest.Builder> implements
    MessageLiteOrBuilder {
  private AcceptKnockRequest() {
  }
  public static final int KNOCK_ACCOUNT_ID_FIELD_NUMBER = 1;
  private live.bunch.model.v1.AccountId knockAccountId_;
  /**
   * <code>.live.bunch.model.v1.AccountId knock_account_id = 1;</code>
   */
  private void setKnockAccountId(live.bunch.model.v1.AccountId value) {
    value.getClass();
  knockAccountId_ = value;
    
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Protobuf type {@code live.bunch.app.party.v1.AcceptKnockRequest}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.app.party.v1.AcceptKnockRequest, Builder> implements
      MessageLiteOrBuilder {
    // Construct using live.bunch.app.party.v1.AcceptKnockRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.live.bunch.model.v1.AccountId knock_account_id = 1;</code>
     */
    public Builder setKnockAccountId(live.bunch.model.v1.AccountId value) {
      copyOnWrite();
      instance.setKnockAccountId(value);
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
        return new live.bunch.app.party.v1.AcceptKnockRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "knockAccountId_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.party.v1.AcceptKnockRequest> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.party.v1.AcceptKnockRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.app.party.v1.AcceptKnockRequest>(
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


  private static final live.bunch.app.party.v1.AcceptKnockRequest DEFAULT_INSTANCE;
  static {
    AcceptKnockRequest defaultInstance = new AcceptKnockRequest();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AcceptKnockRequest.class, defaultInstance);
  }

  public static live.bunch.app.party.v1.AcceptKnockRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AcceptKnockRequest> PARSER;
}
