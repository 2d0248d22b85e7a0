package live.bunch.app.friend.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AcceptFriendRequestResponse extends
        com.google.protobuf.GeneratedMessageLite<
                AcceptFriendRequestResponse, AcceptFriendRequestResponse.Builder> implements
        MessageLiteOrBuilder {
    private AcceptFriendRequestResponse() {
    }

    /**
     * Protobuf enum {@code live.bunch.app.friend.v1.AcceptFriendRequestResponse.Result}
     */
    public enum Result
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>RESULT_OK = 0;</code>
         */
        RESULT_OK(0),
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

        private static final com.google.protobuf.Internal.EnumLiteMap<
                Result> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Result>() {
                    @Override
                    public Result findValueByNumber(int number) {
                        return Result.forNumber(number);
                    }
                };


        private final int value;

        Result(int value) {
            this.value = value;
        }
    }

    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;

    public Result getResult() {
        Result result = Result.forNumber(result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AcceptFriendRequestResponse, Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.friend.v1.AcceptFriendRequestResponse.newBuilder()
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
                return new AcceptFriendRequestResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "result_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000" +
                                "\u0000\u0000\u0001\u000c";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AcceptFriendRequestResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AcceptFriendRequestResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<AcceptFriendRequestResponse>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final AcceptFriendRequestResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AcceptFriendRequestResponse();
        GeneratedMessageLite.registerDefaultInstance(AcceptFriendRequestResponse.class, DEFAULT_INSTANCE);
    }

    public static AcceptFriendRequestResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AcceptFriendRequestResponse> PARSER;
}
