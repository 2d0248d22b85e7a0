package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.GetStreamAuthToken;

public final class GetChatTokenResponse extends
        GeneratedMessageLite<GetChatTokenResponse, GetChatTokenResponse.Builder> implements
        MessageLiteOrBuilder {
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int TOKEN_FIELD_NUMBER = 2;
    private static final GetChatTokenResponse DEFAULT_INSTANCE;
    private static volatile Parser<GetChatTokenResponse> PARSER;
    private int result_;
    private GetStreamAuthToken token_;

    static {
        GetChatTokenResponse getChatTokenResponse = new GetChatTokenResponse();
        DEFAULT_INSTANCE = getChatTokenResponse;
        GeneratedMessageLite.registerDefaultInstance(
                GetChatTokenResponse.class, getChatTokenResponse);
    }

    private GetChatTokenResponse() {
    }

    public static GetChatTokenResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Result getResult() {
        Result forNumber = Result.forNumber(this.result_);
        return forNumber == null ? Result.UNRECOGNIZED : forNumber;
    }

    public GetStreamAuthToken getToken() {
        GetStreamAuthToken getStreamAuthToken = this.token_;
        return getStreamAuthToken == null ? GetStreamAuthToken.getDefaultInstance() : getStreamAuthToken;
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
                                         Object obj,
                                         Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetChatTokenResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t",
                        new Object[]{
                                "result_",
                                "token_"
                        });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetChatTokenResponse> serializer = PARSER;
                if (serializer == null) {
                    synchronized (GetChatTokenResponse.class) {
                        serializer = PARSER;
                        if (serializer == null) {
                            serializer = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = serializer;
                        }
                    }
                }
                return serializer;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<GetChatTokenResponse, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public enum Result implements Internal.EnumLite {
        RESULT_OK(0),
        UNRECOGNIZED(-1);

        private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
            public Result findValueByNumber(int i) {
                return Result.forNumber(i);
            }
        };
        private final int value;

        Result(int i) {
            this.value = i;
        }

        public static Result forNumber(int i) {
            if (i != 0) {
                return null;
            }
            return RESULT_OK;
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
    }
}
