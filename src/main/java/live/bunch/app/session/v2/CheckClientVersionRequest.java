package live.bunch.app.session.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CheckClientVersionRequest extends GeneratedMessageLite<CheckClientVersionRequest, CheckClientVersionRequest.Builder> implements MessageLiteOrBuilder {
    private static final CheckClientVersionRequest DEFAULT_INSTANCE = new CheckClientVersionRequest();
    private static volatile Parser<CheckClientVersionRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(CheckClientVersionRequest.class, DEFAULT_INSTANCE);
    }

    private CheckClientVersionRequest() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CheckClientVersionRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(CheckClientVersionRequest.DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CheckClientVersionRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CheckClientVersionRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CheckClientVersionRequest.class) {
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

    public static CheckClientVersionRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
