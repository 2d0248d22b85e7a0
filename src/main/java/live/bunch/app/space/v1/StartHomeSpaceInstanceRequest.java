package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Start home space service request
 */
public final class StartHomeSpaceInstanceRequest extends
        GeneratedMessageLite<StartHomeSpaceInstanceRequest, StartHomeSpaceInstanceRequest.Builder> implements
        MessageLiteOrBuilder {
    private static final StartHomeSpaceInstanceRequest DEFAULT_INSTANCE;
    private static volatile Parser<StartHomeSpaceInstanceRequest> PARSER;

    private StartHomeSpaceInstanceRequest() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StartHomeSpaceInstanceRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StartHomeSpaceInstanceRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StartHomeSpaceInstanceRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (StartHomeSpaceInstanceRequest.class) {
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
        DEFAULT_INSTANCE = new StartHomeSpaceInstanceRequest();
        GeneratedMessageLite.registerDefaultInstance(StartHomeSpaceInstanceRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * Start home space service request
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<StartHomeSpaceInstanceRequest, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
