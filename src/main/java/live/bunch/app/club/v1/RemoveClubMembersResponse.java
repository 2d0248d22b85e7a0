package live.bunch.app.club.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * <pre>
 * RemoveClubMembersResponse represents a response object for removing account members from a club.
 * </pre>
 */
public  final class RemoveClubMembersResponse extends
        com.google.protobuf.GeneratedMessageLite<
                RemoveClubMembersResponse, RemoveClubMembersResponse.Builder> implements
        MessageLiteOrBuilder {
    private RemoveClubMembersResponse() {
    }
    /**
     * <pre>
     * Result codes identifying the result of the operation.
     * </pre>
     */
    public enum Result
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>RESULT_OK = 0;</code>
         */
        RESULT_OK(0),
        /**
         * <code>RESULT_NOT_FOUND = 1;</code>
         */
        RESULT_NOT_FOUND(1),
        UNRECOGNIZED(-1),
        ;


        @java.lang.Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }


        public static Result forNumber(int value) {
            switch (value) {
                case 0: return RESULT_OK;
                case 1: return RESULT_NOT_FOUND;
                default: return null;
            }
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                Result> internalValueMap =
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
    }

    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;

    /**
     * <pre>
     * The result of the remove operation.
     * </pre>
     */
    public Result getResult() {
        live.bunch.app.club.v1.RemoveClubMembersResponse.Result result = Result.forNumber(result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }


    /**
     * <pre>
     * RemoveClubMembersResponse represents a response object for removing account members from a club.
     * </pre>
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    live.bunch.app.club.v1.RemoveClubMembersResponse, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new live.bunch.app.club.v1.RemoveClubMembersResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "result_",
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<live.bunch.app.club.v1.RemoveClubMembersResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (live.bunch.app.club.v1.RemoveClubMembersResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<live.bunch.app.club.v1.RemoveClubMembersResponse>(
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


    private static final live.bunch.app.club.v1.RemoveClubMembersResponse DEFAULT_INSTANCE;
    static {
        RemoveClubMembersResponse defaultInstance = new RemoveClubMembersResponse();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RemoveClubMembersResponse.class, defaultInstance);
    }

    public static live.bunch.app.club.v1.RemoveClubMembersResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RemoveClubMembersResponse> PARSER;

}
