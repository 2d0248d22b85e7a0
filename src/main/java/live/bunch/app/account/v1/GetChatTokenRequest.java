package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GetChatTokenRequest extends
        GeneratedMessageLite<GetChatTokenRequest, GetChatTokenRequest.Builder> implements
        MessageLiteOrBuilder {
    private static final GetChatTokenRequest DEFAULT_INSTANCE;
    private static volatile Parser<GetChatTokenRequest> PARSER;

    static {
        GetChatTokenRequest getChatTokenRequest = new GetChatTokenRequest();
        DEFAULT_INSTANCE = getChatTokenRequest;
        GeneratedMessageLite.registerDefaultInstance(GetChatTokenRequest.class, getChatTokenRequest);
    }

    private GetChatTokenRequest() {
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetChatTokenRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
                                         Object obj,
                                         Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetChatTokenRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetChatTokenRequest> serializer = PARSER;
                if (serializer == null) {
                    synchronized (GetChatTokenRequest.class) {
                        serializer = PARSER;
                        if (serializer == null) {
                            serializer = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = serializer;
                        }
                    }
                }
                return serializer;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<GetChatTokenRequest, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
