package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

import live.bunch.model.v1.AccountId;
import live.bunch.model.v1.BunchAuthToken;
import live.bunch.model.v1.ModeratedField;

public final class CreateAccountFrom3rdPartyTokenResponse extends
        GeneratedMessageLite<CreateAccountFrom3rdPartyTokenResponse, CreateAccountFrom3rdPartyTokenResponse.Builder> implements
        MessageLiteOrBuilder {
    private CreateAccountFrom3rdPartyTokenResponse() {
    }
    /**
     * Protobuf enum {@code live.bunch.app.account.v1.CreateAccountFrom3rdPartyTokenResponse.Result}
     */
    public enum Result
            implements Internal.EnumLite {
        /**
         * <code>RESULT_UNSPECIFIED = 0;</code>
         */
        RESULT_UNSPECIFIED(0),
        /**
         * <code>RESULT_EXPIRED = 1;</code>
         */
        RESULT_EXPIRED(1),
        /**
         * <code>RESULT_FAILED_MODERATION = 3;</code>
         */
        RESULT_FAILED_MODERATION(3),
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
                case 0: return RESULT_UNSPECIFIED;
                case 1: return RESULT_EXPIRED;
                case 3: return RESULT_FAILED_MODERATION;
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
     * <code>.live.bunch.app.account.v1.CreateAccountFrom3rdPartyTokenResponse.Result result = 1;</code>
     * @return The result.
     */
    public Result getResult() {
        Result result = Result.forNumber(result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    public static final int BUNCH_AUTH_TOKEN_FIELD_NUMBER = 2;
    private BunchAuthToken bunchAuthToken_;
    /**
     * <code>.live.bunch.model.v1.BunchAuthToken bunch_auth_token = 2;</code>
     * @return The bunchAuthToken.
     */
    public BunchAuthToken getBunchAuthToken() {
        return bunchAuthToken_ == null ? BunchAuthToken.getDefaultInstance() : bunchAuthToken_;
    }

    public static final int ACCOUNT_ID_FIELD_NUMBER = 3;
    private AccountId accountId_;
    /**
     * <code>.live.bunch.model.v1.AccountId account_id = 3;</code>
     * @return The accountId.
     */
    public AccountId getAccountId() {
        return accountId_ == null ? AccountId.getDefaultInstance() : accountId_;
    }

    public static final int FAILED_MODERATION_FIELDS_FIELD_NUMBER = 4;
    private Internal.IntList failedModerationFields_ = GeneratedMessageLite.emptyIntList();
    // Looked up by name by the protobuf runtime for the packed list.
    private int failedModerationFieldsMemoizedSerializedSize;
    private static final Internal.ListAdapter.Converter<
            Integer, ModeratedField> failedModerationFields_converter_ =
            new Internal.ListAdapter.Converter<Integer, ModeratedField>() {
                @Override
                public ModeratedField convert(Integer from) {
                    ModeratedField result = ModeratedField.forNumber(from);
                    return result == null ? ModeratedField.UNRECOGNIZED : result;
                }
            };
    /**
     * <code>repeated .live.bunch.model.v1.ModeratedField failed_moderation_fields = 4;</code>
     * @return A list containing the failedModerationFields.
     */
    public List<ModeratedField> getFailedModerationFieldsList() {
        return new Internal.ListAdapter<Integer, ModeratedField>(failedModerationFields_, failedModerationFields_converter_);
    }


    public static CreateAccountFrom3rdPartyTokenResponse.Builder newBuilder() {
        return (CreateAccountFrom3rdPartyTokenResponse.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<CreateAccountFrom3rdPartyTokenResponse, CreateAccountFrom3rdPartyTokenResponse.Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.account.v1.CreateAccountFrom3rdPartyTokenResponse.newBuilder()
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
                return new CreateAccountFrom3rdPartyTokenResponse();
            }
            case NEW_BUILDER: {
                return new CreateAccountFrom3rdPartyTokenResponse.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "result_",
                        "bunchAuthToken_",
                        "accountId_",
                        "failedModerationFields_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\f\u0002\t" +
                                "\u0003\t\u0004,";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CreateAccountFrom3rdPartyTokenResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (CreateAccountFrom3rdPartyTokenResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CreateAccountFrom3rdPartyTokenResponse>(DEFAULT_INSTANCE);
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


    private static final CreateAccountFrom3rdPartyTokenResponse DEFAULT_INSTANCE;
    static {
        CreateAccountFrom3rdPartyTokenResponse defaultInstance = new CreateAccountFrom3rdPartyTokenResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CreateAccountFrom3rdPartyTokenResponse.class, defaultInstance);
    }

    public static CreateAccountFrom3rdPartyTokenResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CreateAccountFrom3rdPartyTokenResponse> PARSER;
}
