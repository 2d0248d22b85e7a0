package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Start breakout party service api
 */
public final class StartBreakOutPartyRequest extends
        GeneratedMessageLite<StartBreakOutPartyRequest, StartBreakOutPartyRequest.Builder> implements
        MessageLiteOrBuilder {
    private static final StartBreakOutPartyRequest DEFAULT_INSTANCE;
    private static volatile Parser<StartBreakOutPartyRequest> PARSER;

    private StartBreakOutPartyRequest() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StartBreakOutPartyRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StartBreakOutPartyRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StartBreakOutPartyRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (StartBreakOutPartyRequest.class) {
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
        DEFAULT_INSTANCE = new StartBreakOutPartyRequest();
        GeneratedMessageLite.registerDefaultInstance(StartBreakOutPartyRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * Start breakout party service api
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<StartBreakOutPartyRequest, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
