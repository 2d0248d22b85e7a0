package live.bunch.app.avatar.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AvatarImage;

public final class UploadAvatarImageResponse extends GeneratedMessageLite<UploadAvatarImageResponse, UploadAvatarImageResponse.Builder> implements MessageLiteOrBuilder {
    public static final int AVATAR_IMAGE_FIELD_NUMBER = 2;
    public static final int RESULT_FIELD_NUMBER = 1;
    private static final UploadAvatarImageResponse DEFAULT_INSTANCE;
    private static volatile Parser<UploadAvatarImageResponse> PARSER;
    private AvatarImage avatarImage_;
    private int result_;

    private UploadAvatarImageResponse() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UploadAvatarImageResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t", new Object[]{"result_", "avatarImage_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UploadAvatarImageResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UploadAvatarImageResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser<UploadAvatarImageResponse> defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public Result getResult() {
        Result result = Result.forNumber(this.result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    public AvatarImage getAvatarImage() {
        AvatarImage avatarImage = this.avatarImage_;
        return avatarImage == null ? AvatarImage.getDefaultInstance() : avatarImage;
    }

    public static UploadAvatarImageResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UploadAvatarImageResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(UploadAvatarImageResponse.DEFAULT_INSTANCE);
        }
    }

    public enum Result implements Internal.EnumLite {
        RESULT_OK(0),
        RESULT_AVATAR_NOT_FOUND(1),
        RESULT_UPLOAD_FAILED(2),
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
                return RESULT_AVATAR_NOT_FOUND;
            }
            if (value2 != 2) {
                return null;
            }
            return RESULT_UPLOAD_FAILED;
        }

        private Result(int value2) {
            this.value = value2;
        }
    }

    static {
        UploadAvatarImageResponse defaultInstance = new UploadAvatarImageResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UploadAvatarImageResponse.class, defaultInstance);
    }
}
