package live.bunch.app.session.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AccountEstimatedAgeChanged extends GeneratedMessageLite<AccountEstimatedAgeChanged, AccountEstimatedAgeChanged.Builder> implements MessageLiteOrBuilder {
    private static final AccountEstimatedAgeChanged DEFAULT_INSTANCE = new AccountEstimatedAgeChanged();
    private static volatile Parser<AccountEstimatedAgeChanged> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(AccountEstimatedAgeChanged.class, DEFAULT_INSTANCE);
    }

    private AccountEstimatedAgeChanged() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AccountEstimatedAgeChanged, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AccountEstimatedAgeChanged.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AccountEstimatedAgeChanged();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AccountEstimatedAgeChanged> parser = PARSER;
                if (parser == null) {
                    synchronized (AccountEstimatedAgeChanged.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
