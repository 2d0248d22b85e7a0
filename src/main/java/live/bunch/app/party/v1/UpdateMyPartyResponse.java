package live.bunch.app.party.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class UpdateMyPartyResponse extends
        com.google.protobuf.GeneratedMessageLite<
                UpdateMyPartyResponse, UpdateMyPartyResponse.Builder>
        implements MessageLiteOrBuilder {
    private UpdateMyPartyResponse() {
        result_ = 0;
    }

    public enum Result implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>RESULT_UNSPECIFIED = 0;</code>
         */
        RESULT_UNSPECIFIED(0),
        /**
         * <code>RESULT_GAME_NOT_FOUND = 1;</code>
         */
        RESULT_GAME_NOT_FOUND(1),
        /**
         * <code>RESULT_PARTY_NOT_FOUND = 2;</code>
         */
        RESULT_PARTY_NOT_FOUND(2),
        /**
         * <code>RESULT_INVALID_SELECTED_GAME = 3;</code>
         */
        RESULT_INVALID_SELECTED_GAME(3),
        /**
         * <code>RESULT_INVALID_ACTIVITY_SELECTION = 4;</code>
         */
        RESULT_INVALID_ACTIVITY_SELECTION(4),
        UNRECOGNIZED(-1),
        ;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Result forNumber(int value) {
            switch (value) {
                case 0:
                    return RESULT_UNSPECIFIED;
                case 1:
                    return RESULT_GAME_NOT_FOUND;
                case 2:
                    return RESULT_PARTY_NOT_FOUND;
                case 3:
                    return RESULT_INVALID_SELECTED_GAME;
                case 4:
                    return RESULT_INVALID_ACTIVITY_SELECTION;
                default:
                    return null;
            }
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                        Result>
                internalValueMap =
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
    /**
     * @return The result, or {@code UNRECOGNIZED} for an unknown number.
     */
    public Result getResult() {
        Result result = Result.forNumber(result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    UpdateMyPartyResponse, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateMyPartyResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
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
                com.google.protobuf.Parser<UpdateMyPartyResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateMyPartyResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UpdateMyPartyResponse>(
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


    private static final UpdateMyPartyResponse DEFAULT_INSTANCE;
    static {
        UpdateMyPartyResponse defaultInstance = new UpdateMyPartyResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                UpdateMyPartyResponse.class, defaultInstance);
    }

    public static UpdateMyPartyResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UpdateMyPartyResponse> PARSER;

}
