package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.ProfileActivityUpdate;

public final class UpdateProfileActivityResponse
        extends GeneratedMessageLite<UpdateProfileActivityResponse, UpdateProfileActivityResponse.Builder>
        implements MessageLiteOrBuilder {
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int PROFILE_ACTIVITY_UPDATE_FIELD_NUMBER = 2;
    private static final UpdateProfileActivityResponse DEFAULT_INSTANCE;
    private static volatile Parser<UpdateProfileActivityResponse> PARSER;
    private int result_;
    private ProfileActivityUpdate profileActivityUpdate_;

    private UpdateProfileActivityResponse() {
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateProfileActivityResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{
                        "result_",
                        "profileActivityUpdate_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000"
                                + "\u0001\f\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpdateProfileActivityResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateProfileActivityResponse.class) {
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

    public static UpdateProfileActivityResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        UpdateProfileActivityResponse defaultInstance =
                new UpdateProfileActivityResponse();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(
                UpdateProfileActivityResponse.class,
                defaultInstance);
    }

    public enum Result implements Internal.EnumLite {
        RESULT_OK(0), UNRECOGNIZED(-1),;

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
                default:
                    return null;
            }
        }

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

    }

    public Result getResult() {
        Result result = Result.forNumber(result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    public ProfileActivityUpdate getProfileActivityUpdate() {
        return profileActivityUpdate_ == null ?
                ProfileActivityUpdate.getDefaultInstance() : profileActivityUpdate_;
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<
            UpdateProfileActivityResponse, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
