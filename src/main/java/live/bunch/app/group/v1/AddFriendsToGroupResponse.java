package live.bunch.app.group.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AddFriendsToGroupResponse extends GeneratedMessageLite<AddFriendsToGroupResponse, AddFriendsToGroupResponse.Builder>
        implements MessageLiteOrBuilder {
    private static final AddFriendsToGroupResponse DEFAULT_INSTANCE;
    private static volatile Parser<AddFriendsToGroupResponse> PARSER = null;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;

    private AddFriendsToGroupResponse() {
    }

    public enum Result implements Internal.EnumLite {
        RESULT_OK(0),
        RESULT_GROUP_FULL(1),
        RESULT_INVALID_GROUP_TYPE(2),
        UNRECOGNIZED(-1);

        private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
            @Override
            public Result findValueByNumber(int number) {
                return Result.forNumber(number);
            }
        };
        private final int value;

        @Override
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
                return RESULT_GROUP_FULL;
            }
            if (value2 != 2) {
                return null;
            }
            return RESULT_INVALID_GROUP_TYPE;
        }

        private Result(int value2) {
            this.value = value2;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AddFriendsToGroupResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"result_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AddFriendsToGroupResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AddFriendsToGroupResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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

    public Result getResult() {
        Result result = Result.forNumber(this.result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    static {
        AddFriendsToGroupResponse addFriendsToGroupResponse = new AddFriendsToGroupResponse();
        DEFAULT_INSTANCE = addFriendsToGroupResponse;
        GeneratedMessageLite.registerDefaultInstance(AddFriendsToGroupResponse.class, addFriendsToGroupResponse);
    }

    public static AddFriendsToGroupResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AddFriendsToGroupResponse, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(AddFriendsToGroupResponse.DEFAULT_INSTANCE);
        }
    }
}
