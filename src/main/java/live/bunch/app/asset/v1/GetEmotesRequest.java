package live.bunch.app.asset.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GetEmotesRequest extends GeneratedMessageLite<GetEmotesRequest, GetEmotesRequest.Builder> implements MessageLiteOrBuilder {
    private static final GetEmotesRequest DEFAULT_INSTANCE = new GetEmotesRequest();
    private static volatile Parser<GetEmotesRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(GetEmotesRequest.class, DEFAULT_INSTANCE);
    }

    private GetEmotesRequest() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetEmotesRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetEmotesRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetEmotesRequest.class) {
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

    public static GetEmotesRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetEmotesRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GetEmotesRequest.DEFAULT_INSTANCE);
        }
    }
}
