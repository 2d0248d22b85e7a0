package live.bunch.app.asset.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

import live.bunch.model.v1.Emote;

public final class GetEmotesResponse extends GeneratedMessageLite<GetEmotesResponse, GetEmotesResponse.Builder> implements MessageLiteOrBuilder {
    public static final int EMOTES_FIELD_NUMBER = 2;
    public static final int RESULT_FIELD_NUMBER = 1;
    private static final GetEmotesResponse DEFAULT_INSTANCE = new GetEmotesResponse();
    private static volatile Parser<GetEmotesResponse> PARSER;
    private Internal.ProtobufList<Emote> emotes_ = emptyProtobufList();
    private int result_;

    static {
        GeneratedMessageLite.registerDefaultInstance(GetEmotesResponse.class, DEFAULT_INSTANCE);
    }

    private GetEmotesResponse() {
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

        @Override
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

        Result(int value2) {
            this.value = value2;
        }
    }

    public Result getResult() {
        Result result = Result.forNumber(this.result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    public List<Emote> getEmotesList() {
        return this.emotes_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetEmotesResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"result_", "emotes_", Emote.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetEmotesResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetEmotesResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static GetEmotesResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetEmotesResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GetEmotesResponse.DEFAULT_INSTANCE);
        }
    }
}
