package live.bunch.app.block.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AccountId;

public final class UnblurAccountRequest extends GeneratedMessageLite<UnblurAccountRequest, UnblurAccountRequest.Builder> implements MessageLiteOrBuilder {

    public static final class Builder extends GeneratedMessageLite.Builder<UnblurAccountRequest, UnblurAccountRequest.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setUnblurredAccountId(AccountId accountId) {
            copyOnWrite();
            ((UnblurAccountRequest) instance).setUnblurredAccountId(accountId);
            return this;
        }

    }


    public static final int UNBLURRED_ACCOUNT_ID_FIELD_NUMBER = 1;
    private AccountId unblurredAccountId_;
    private void setUnblurredAccountId(AccountId value) {
        value.getClass();
        unblurredAccountId_ = value;
    }


    private UnblurAccountRequest() {}

    /**
     * @return A newly created builder ready to fill in.
     */
    public static UnblurAccountRequest.Builder newBuilder() {
        return (UnblurAccountRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new UnblurAccountRequest();
          }
          case NEW_BUILDER: {
            return new UnblurAccountRequest.Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "unblurredAccountId_",
              };
              String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<UnblurAccountRequest> parser = PARSER;
            if (parser == null) {
              synchronized (UnblurAccountRequest.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<UnblurAccountRequest>(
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

    public static UnblurAccountRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UnblurAccountRequest> PARSER;

    private static final UnblurAccountRequest DEFAULT_INSTANCE;

    static {
        UnblurAccountRequest defaultInstance = new UnblurAccountRequest();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(UnblurAccountRequest.class, defaultInstance);
    }
}
