package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SetVerifiedPhoneNumberResponse
        extends GeneratedMessageLite<
        SetVerifiedPhoneNumberResponse, SetVerifiedPhoneNumberResponse.Builder>
        implements MessageLiteOrBuilder {
    public static final int RESULT_FIELD_NUMBER = 1;
    private static final SetVerifiedPhoneNumberResponse DEFAULT_INSTANCE;
    private static volatile Parser<SetVerifiedPhoneNumberResponse> PARSER;
    private int result_;

    private SetVerifiedPhoneNumberResponse() {
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SetVerifiedPhoneNumberResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{
                        "result_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SetVerifiedPhoneNumberResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (SetVerifiedPhoneNumberResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static SetVerifiedPhoneNumberResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SetVerifiedPhoneNumberResponse defaultInstance =
                new SetVerifiedPhoneNumberResponse();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(
                SetVerifiedPhoneNumberResponse.class,
                defaultInstance);
    }

    public enum Result implements Internal.EnumLite {
        RESULT_OK(0),
        RESULT_ERROR_TOKEN_EXPIRED(1),
        RESULT_ERROR_PHONE_NUMBER_NOT_FOUND(2),
        RESULT_ERROR_ACCOUNT_NOT_FOUND(3), UNRECOGNIZED(-1),;

        private static final Internal.EnumLiteMap<Result> internalValueMap =
                new Internal.EnumLiteMap<Result>() {
                    public Result findValueByNumber(int number) {
                        return Result.forNumber(number);
                    }
                };
        private final int value;

        private Result(int value) {
            this.value = value;
        }

        public static Result forNumber(int value) {
            switch (value) {
                case 0:
                    return RESULT_OK;
                case 1:
                    return RESULT_ERROR_TOKEN_EXPIRED;
                case 2:
                    return RESULT_ERROR_PHONE_NUMBER_NOT_FOUND;
                case 3:
                    return RESULT_ERROR_ACCOUNT_NOT_FOUND;
                default:
                    return null;
            }
        }

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

    }

    public Result getResult() {
        Result result = Result.forNumber(result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<
            SetVerifiedPhoneNumberResponse, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
