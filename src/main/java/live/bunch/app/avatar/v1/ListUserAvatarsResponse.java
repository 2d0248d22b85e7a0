package live.bunch.app.avatar.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

import live.bunch.model.v1.UserAvatar;

public final class ListUserAvatarsResponse extends GeneratedMessageLite<ListUserAvatarsResponse, ListUserAvatarsResponse.Builder> implements MessageLiteOrBuilder {
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int USER_AVATARS_FIELD_NUMBER = 2;
    private static final ListUserAvatarsResponse DEFAULT_INSTANCE;
    private static volatile Parser<ListUserAvatarsResponse> PARSER;
    private int result_;
    private Internal.ProtobufList<UserAvatar> userAvatars_;

    private ListUserAvatarsResponse() {
        this.userAvatars_ = emptyProtobufList();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ListUserAvatarsResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u001b", new Object[]{"result_", "userAvatars_", UserAvatar.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ListUserAvatarsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListUserAvatarsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser<ListUserAvatarsResponse> defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public List<UserAvatar> getUserAvatarsList() {
        return this.userAvatars_;
    }

    public static ListUserAvatarsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ListUserAvatarsResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ListUserAvatarsResponse.DEFAULT_INSTANCE);
        }
    }

    public enum Result implements Internal.EnumLite {
        RESULT_OK(0),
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
            if (value2 != 0) {
                return null;
            }
            return RESULT_OK;
        }

        private Result(int value2) {
            this.value = value2;
        }
    }

    static {
        ListUserAvatarsResponse defaultInstance = new ListUserAvatarsResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ListUserAvatarsResponse.class, defaultInstance);
    }
}
