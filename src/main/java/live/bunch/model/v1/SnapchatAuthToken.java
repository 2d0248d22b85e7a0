package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SnapchatAuthToken extends GeneratedMessageLite<SnapchatAuthToken, SnapchatAuthToken.Builder> implements MessageLiteOrBuilder {
    public static final int TOKEN_FIELD_NUMBER = 1;
    private static volatile Parser<SnapchatAuthToken> PARSER;
    private static final SnapchatAuthToken DEFAULT_INSTANCE;
    private String token_ = "";

    private SnapchatAuthToken() {
    }

    private void setToken(String value) {
        value.getClass();
        this.token_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        SnapchatAuthToken defaultInstance = new SnapchatAuthToken();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SnapchatAuthToken.class, defaultInstance);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SnapchatAuthToken();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"token_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser p = PARSER;
                if (p == null) {
                    synchronized (SnapchatAuthToken.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SnapchatAuthToken, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SnapchatAuthToken.DEFAULT_INSTANCE);
        }

        public Builder setToken(String value) {
            copyOnWrite();
            ((SnapchatAuthToken) this.instance).setToken(value);
            return this;
        }
    }
}
