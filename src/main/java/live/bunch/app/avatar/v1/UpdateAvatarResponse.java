package live.bunch.app.avatar.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UpdateAvatarResponse extends GeneratedMessageLite<UpdateAvatarResponse, UpdateAvatarResponse.Builder> implements MessageLiteOrBuilder {
    public static final int RESULT_FIELD_NUMBER = 1;
    private static final UpdateAvatarResponse DEFAULT_INSTANCE;
    private static volatile Parser<UpdateAvatarResponse> PARSER;
    private int result_;

    public enum Result implements Internal.EnumLite {
        RESULT_OK(0),
        RESULT_NOT_FOUND(1),
        RESULT_ASSET_NOT_AVAILABLE(2),
        UNRECOGNIZED(-1);

        private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
            @Override
            public Result findValueByNumber(int number) {
                return Result.forNumber(number);
            }
        };

        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static Result forNumber(int value2) {
            if (value2 == 0) {
                return RESULT_OK;
            }
            if (value2 == 1) {
                return RESULT_NOT_FOUND;
            }
            if (value2 != 2) {
                return null;
            }
            return RESULT_ASSET_NOT_AVAILABLE;
        }

        private Result(int value2) {
            this.value = value2;
        }
    }

    private UpdateAvatarResponse() {
    }

    public Result getResult() {
        Result result = Result.forNumber(this.result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateAvatarResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"result_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpdateAvatarResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateAvatarResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser<UpdateAvatarResponse> defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static UpdateAvatarResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateAvatarResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(UpdateAvatarResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        UpdateAvatarResponse defaultInstance = new UpdateAvatarResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UpdateAvatarResponse.class, defaultInstance);
    }
}
