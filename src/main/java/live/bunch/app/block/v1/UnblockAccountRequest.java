package live.bunch.app.block.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AccountId;

public final class UnblockAccountRequest extends GeneratedMessageLite<UnblockAccountRequest, UnblockAccountRequest.Builder> implements MessageLiteOrBuilder {

    public static final class Builder extends GeneratedMessageLite.Builder<UnblockAccountRequest, UnblockAccountRequest.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setBlockedAccountId(AccountId accountId) {
            copyOnWrite();
            ((UnblockAccountRequest) instance).setBlockedAccountId(accountId);
            return this;
        }

    }


    public static final int BLOCKED_ACCOUNT_ID_FIELD_NUMBER = 1;
    private AccountId blockedAccountId_;
    private void setBlockedAccountId(AccountId value) {
        value.getClass();
        blockedAccountId_ = value;
    }


    private UnblockAccountRequest() {}

    /**
     * @return A newly created builder ready to fill in.
     */
    public static UnblockAccountRequest.Builder newBuilder() {
        return (UnblockAccountRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new UnblockAccountRequest();
          }
          case NEW_BUILDER: {
            return new UnblockAccountRequest.Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "blockedAccountId_",
              };
              String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<UnblockAccountRequest> parser = PARSER;
            if (parser == null) {
              synchronized (UnblockAccountRequest.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<UnblockAccountRequest>(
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

    public static UnblockAccountRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UnblockAccountRequest> PARSER;

    private static final UnblockAccountRequest DEFAULT_INSTANCE;

    static {
        UnblockAccountRequest defaultInstance = new UnblockAccountRequest();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(UnblockAccountRequest.class, defaultInstance);
    }
}
