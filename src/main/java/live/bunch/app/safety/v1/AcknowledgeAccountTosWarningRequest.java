package live.bunch.app.safety.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class AcknowledgeAccountTosWarningRequest extends
        com.google.protobuf.GeneratedMessageLite<
                AcknowledgeAccountTosWarningRequest, AcknowledgeAccountTosWarningRequest.Builder> implements
        MessageLiteOrBuilder {
    private AcknowledgeAccountTosWarningRequest() {
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method,
                                                   java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AcknowledgeAccountTosWarningRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = null;
                String info =
                        "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AcknowledgeAccountTosWarningRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (AcknowledgeAccountTosWarningRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AcknowledgeAccountTosWarningRequest>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static AcknowledgeAccountTosWarningRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private static final AcknowledgeAccountTosWarningRequest DEFAULT_INSTANCE;

    static {
        AcknowledgeAccountTosWarningRequest defaultInstance = new AcknowledgeAccountTosWarningRequest();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                AcknowledgeAccountTosWarningRequest.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<AcknowledgeAccountTosWarningRequest> PARSER;

    /**
     * Protobuf type {@code live.bunch.app.safety.v1.AcknowledgeAccountTosWarningRequest}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AcknowledgeAccountTosWarningRequest, Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.safety.v1.AcknowledgeAccountTosWarningRequest
        // .newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
