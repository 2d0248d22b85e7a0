package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GetParentalControlsRequest extends
        GeneratedMessageLite<GetParentalControlsRequest, GetParentalControlsRequest.Builder> implements
        MessageLiteOrBuilder {
    private static final GetParentalControlsRequest DEFAULT_INSTANCE;
    private static volatile Parser<GetParentalControlsRequest> PARSER;

    static {
        GetParentalControlsRequest getParentalControlsRequest = new GetParentalControlsRequest();
        DEFAULT_INSTANCE = getParentalControlsRequest;
        GeneratedMessageLite.registerDefaultInstance(
                GetParentalControlsRequest.class, getParentalControlsRequest);
    }

    private GetParentalControlsRequest() {
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetParentalControlsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
                                         Object obj,
                                         Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetParentalControlsRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetParentalControlsRequest> serializer = PARSER;
                if (serializer == null) {
                    synchronized (GetParentalControlsRequest.class) {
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
            GeneratedMessageLite.Builder<GetParentalControlsRequest, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
