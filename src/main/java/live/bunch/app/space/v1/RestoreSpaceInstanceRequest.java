package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Restore space instance service request
 */
public final class RestoreSpaceInstanceRequest extends
        GeneratedMessageLite<RestoreSpaceInstanceRequest, RestoreSpaceInstanceRequest.Builder> implements
        MessageLiteOrBuilder {
    private static final RestoreSpaceInstanceRequest DEFAULT_INSTANCE;
    private static volatile Parser<RestoreSpaceInstanceRequest> PARSER;

    private RestoreSpaceInstanceRequest() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RestoreSpaceInstanceRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RestoreSpaceInstanceRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RestoreSpaceInstanceRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (RestoreSpaceInstanceRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        DEFAULT_INSTANCE = new RestoreSpaceInstanceRequest();
        GeneratedMessageLite.registerDefaultInstance(RestoreSpaceInstanceRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * Restore space instance service request
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<RestoreSpaceInstanceRequest, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
