package live.bunch.app.club.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * <pre>
 * UpdateClubDetailsResponse represents a response object for update club details
 * request.
 * </pre>
 */
public  final class UpdateClubDetailsResponse extends
        com.google.protobuf.GeneratedMessageLite<
                UpdateClubDetailsResponse, UpdateClubDetailsResponse.Builder> implements
        MessageLiteOrBuilder {
    private UpdateClubDetailsResponse() {
        errorFields_ = emptyIntList();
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
         * <pre>
         * Returned in the case when user provides club name that is already taken.
         * </pre>
         *
         * <code>RESULT_NAME_NOT_UNIQUE = 1;</code>
         */
        RESULT_NAME_NOT_UNIQUE(1),
        /**
         * <code>RESULT_FIELD_NOT_ACCEPTABLE = 2;</code>
         */
        RESULT_FIELD_NOT_ACCEPTABLE(2),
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
                case 1: return RESULT_NAME_NOT_UNIQUE;
                case 2: return RESULT_FIELD_NOT_ACCEPTABLE;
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

    /**
     * <pre>
     * Fields for which an error occurred during executing a request
     * </pre>
     */
    public enum Field
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>FIELD_UNSPECIFIED = 0;</code>
         */
        FIELD_UNSPECIFIED(0),
        /**
         * <code>FIELD_NAME = 1;</code>
         */
        FIELD_NAME(1),
        /**
         * <code>FIELD_DESCRIPTION = 2;</code>
         */
        FIELD_DESCRIPTION(2),
        /**
         * <code>FIELD_ICON = 3;</code>
         */
        FIELD_ICON(3),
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


        public static Field forNumber(int value) {
            switch (value) {
                case 0: return FIELD_UNSPECIFIED;
                case 1: return FIELD_NAME;
                case 2: return FIELD_DESCRIPTION;
                case 3: return FIELD_ICON;
                default: return null;
            }
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                Field> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Field>() {
                    @java.lang.Override
                    public Field findValueByNumber(int number) {
                        return Field.forNumber(number);
                    }
                };


        private final int value;

        private Field(int value) {
            this.value = value;
        }
    }

    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;

    /**
     * <pre>
     * The result of the update operation.
     * </pre>
     */
    public Result getResult() {
        live.bunch.app.club.v1.UpdateClubDetailsResponse.Result result = Result.forNumber(result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }


    public static final int ERROR_FIELDS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.IntList errorFields_;
    private int errorFieldsMemoizedSerializedSize;
    private static final com.google.protobuf.Internal.ListAdapter.Converter<
            java.lang.Integer, Field> errorFields_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                    java.lang.Integer, Field>() {
                @java.lang.Override
                public Field convert(java.lang.Integer from) {
                    Field result = Field.forNumber(from);
                    return result == null ? Field.UNRECOGNIZED : result;
                }
            };

    /**
     * <pre>
     * Fields that could not be updated.
     * </pre>
     */
    public java.util.List<Field> getErrorFieldsList() {
        return new com.google.protobuf.Internal.ListAdapter<
                java.lang.Integer, Field>(errorFields_, errorFields_converter_);
    }



    /**
     * <pre>
     * UpdateClubDetailsResponse represents a response object for update club details
     * request.
     * </pre>
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    live.bunch.app.club.v1.UpdateClubDetailsResponse, Builder> implements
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
                return new live.bunch.app.club.v1.UpdateClubDetailsResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "result_",
                        "errorFields_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002,";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<live.bunch.app.club.v1.UpdateClubDetailsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (live.bunch.app.club.v1.UpdateClubDetailsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<live.bunch.app.club.v1.UpdateClubDetailsResponse>(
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


    private static final live.bunch.app.club.v1.UpdateClubDetailsResponse DEFAULT_INSTANCE;
    static {
        UpdateClubDetailsResponse defaultInstance = new UpdateClubDetailsResponse();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                UpdateClubDetailsResponse.class, defaultInstance);
    }

    public static live.bunch.app.club.v1.UpdateClubDetailsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UpdateClubDetailsResponse> PARSER;

}
