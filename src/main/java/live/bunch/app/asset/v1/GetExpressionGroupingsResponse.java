package live.bunch.app.asset.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

import live.bunch.model.v1.ExpressionGrouping;

public final class GetExpressionGroupingsResponse extends GeneratedMessageLite<GetExpressionGroupingsResponse, GetExpressionGroupingsResponse.Builder> implements MessageLiteOrBuilder {
    public static final int GROUPINGS_FIELD_NUMBER = 2;
    public static final int RESULT_FIELD_NUMBER = 1;
    private static final GetExpressionGroupingsResponse DEFAULT_INSTANCE = new GetExpressionGroupingsResponse();
    private static volatile Parser<GetExpressionGroupingsResponse> PARSER;
    private Internal.ProtobufList<ExpressionGrouping> groupings_ = emptyProtobufList();
    private int result_;

    static {
        GeneratedMessageLite.registerDefaultInstance(GetExpressionGroupingsResponse.class, DEFAULT_INSTANCE);
    }

    private GetExpressionGroupingsResponse() {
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

    public List<ExpressionGrouping> getGroupingsList() {
        return this.groupings_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetExpressionGroupingsResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"result_", "groupings_", ExpressionGrouping.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetExpressionGroupingsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetExpressionGroupingsResponse.class) {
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

    public static GetExpressionGroupingsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetExpressionGroupingsResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GetExpressionGroupingsResponse.DEFAULT_INSTANCE);
        }
    }
}
