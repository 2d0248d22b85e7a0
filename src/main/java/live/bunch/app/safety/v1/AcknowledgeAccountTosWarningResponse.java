package live.bunch.app.safety.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class AcknowledgeAccountTosWarningResponse extends
        com.google.protobuf.GeneratedMessageLite<
                AcknowledgeAccountTosWarningResponse, AcknowledgeAccountTosWarningResponse.Builder> implements
        MessageLiteOrBuilder {
    private AcknowledgeAccountTosWarningResponse() {
        result_ = 0;
    }

    /**
     * Protobuf enum {@code live.bunch.app.safety.v1.AcknowledgeAccountTosWarningResponse.Result}
     */
    public enum Result implements com.google.protobuf.Internal.EnumLite {
        RESULT_OK(0),
        UNRECOGNIZED(-1),
        ;

        private static final com.google.protobuf.Internal.EnumLiteMap<Result>
                internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Result>() {
                    @java.lang.Override
                    public Result findValueByNumber(int number) {
                        return Result.forNumber(number);
                    }
                };
        private final int value;

        private Result(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Result forNumber(int value) {
            switch (value) {
                case 0:
                    return RESULT_OK;
                default:
                    return null;
            }
        }

        @java.lang.Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method,
                                                   java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AcknowledgeAccountTosWarningResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "result_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AcknowledgeAccountTosWarningResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AcknowledgeAccountTosWarningResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AcknowledgeAccountTosWarningResponse>(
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

    public static final int RESULT_FIELD_NUMBER = 1;

    private int result_;

    public Result getResult() {
        Result result = Result.forNumber(result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    public static AcknowledgeAccountTosWarningResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final AcknowledgeAccountTosWarningResponse DEFAULT_INSTANCE;

    static {
        AcknowledgeAccountTosWarningResponse defaultInstance = new AcknowledgeAccountTosWarningResponse();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                AcknowledgeAccountTosWarningResponse.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<AcknowledgeAccountTosWarningResponse> PARSER;

    /**
     * Protobuf type {@code live.bunch.app.safety.v1.AcknowledgeAccountTosWarningResponse}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AcknowledgeAccountTosWarningResponse, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
