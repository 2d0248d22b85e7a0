package live.bunch.app.asset.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GetExpressionGroupingsRequest extends GeneratedMessageLite<GetExpressionGroupingsRequest, GetExpressionGroupingsRequest.Builder> implements MessageLiteOrBuilder {
    private static final GetExpressionGroupingsRequest DEFAULT_INSTANCE = new GetExpressionGroupingsRequest();
    private static volatile Parser<GetExpressionGroupingsRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(GetExpressionGroupingsRequest.class, DEFAULT_INSTANCE);
    }

    private GetExpressionGroupingsRequest() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetExpressionGroupingsRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetExpressionGroupingsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetExpressionGroupingsRequest.class) {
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

    public static GetExpressionGroupingsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetExpressionGroupingsRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GetExpressionGroupingsRequest.DEFAULT_INSTANCE);
        }
    }
}
