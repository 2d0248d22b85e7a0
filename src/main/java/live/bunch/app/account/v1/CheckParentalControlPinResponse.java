package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CheckParentalControlPinResponse extends
        GeneratedMessageLite<CheckParentalControlPinResponse, CheckParentalControlPinResponse.Builder> implements
        MessageLiteOrBuilder {
    private CheckParentalControlPinResponse() {
    }
    /**
     * Protobuf enum {@code live.bunch.app.account.v1.CheckParentalControlPinResponse.Result}
     */
    public enum Result
            implements Internal.EnumLite {
        /**
         * <code>RESULT_OK = 0;</code>
         */
        RESULT_OK(0),
        /**
         * <code>RESULT_PIN_INVALID = 1;</code>
         */
        RESULT_PIN_INVALID(1),
        /**
         * <code>RESULT_MAX_ATTEMPTS_REACHED = 2;</code>
         */
        RESULT_MAX_ATTEMPTS_REACHED(2),
        /**
         * <code>RESULT_PIN_NOT_FOUND = 3;</code>
         */
        RESULT_PIN_NOT_FOUND(3),
        UNRECOGNIZED(-1),
        ;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Result forNumber(int value) {
            switch (value) {
                case 0: return RESULT_OK;
                case 1: return RESULT_PIN_INVALID;
                case 2: return RESULT_MAX_ATTEMPTS_REACHED;
                case 3: return RESULT_PIN_NOT_FOUND;
                default: return null;
            }
        }

        private static final Internal.EnumLiteMap<
                Result> internalValueMap =
                new Internal.EnumLiteMap<Result>() {
                    @Override
                    public Result findValueByNumber(int number) {
                        return Result.forNumber(number);
                    }
                };


        private final int value;

        private Result(int value) {
            this.value = value;
        }
    }

    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * <code>.live.bunch.app.account.v1.CheckParentalControlPinResponse.Result result = 1;</code>
     * @return The result.
     */
    public Result getResult() {
        Result result = Result.forNumber(result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }


    public static CheckParentalControlPinResponse.Builder newBuilder() {
        return (CheckParentalControlPinResponse.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<CheckParentalControlPinResponse, CheckParentalControlPinResponse.Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.account.v1.CheckParentalControlPinResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


    }


    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CheckParentalControlPinResponse();
            }
            case NEW_BUILDER: {
                return new CheckParentalControlPinResponse.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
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
                com.google.protobuf.Parser<CheckParentalControlPinResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (CheckParentalControlPinResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CheckParentalControlPinResponse>(DEFAULT_INSTANCE);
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


    private static final CheckParentalControlPinResponse DEFAULT_INSTANCE;
    static {
        CheckParentalControlPinResponse defaultInstance = new CheckParentalControlPinResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CheckParentalControlPinResponse.class, defaultInstance);
    }

    public static CheckParentalControlPinResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CheckParentalControlPinResponse> PARSER;
}
