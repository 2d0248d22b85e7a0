package live.bunch.app.block.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UnblockAccountResponse extends GeneratedMessageLite<UnblockAccountResponse, UnblockAccountResponse.Builder> implements MessageLiteOrBuilder {

    public static final class Builder extends GeneratedMessageLite.Builder<UnblockAccountResponse, UnblockAccountResponse.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    public enum Result implements Internal.EnumLite {
        RESULT_OK(0),

        UNRECOGNIZED(-1);


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Result forNumber(int value) {
            switch (value) {
                case 0: return RESULT_OK;
                default: return null;
            }
        }

        private static final Internal.EnumLiteMap<Result> internalValueMap =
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
     * @return The result.
     */
    public Result getResult() {
        Result result = Result.forNumber(result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }


    private UnblockAccountResponse() {}

    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new UnblockAccountResponse();
          }
          case NEW_BUILDER: {
            return new UnblockAccountResponse.Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "result_",
              };
              String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<UnblockAccountResponse> parser = PARSER;
            if (parser == null) {
              synchronized (UnblockAccountResponse.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<UnblockAccountResponse>(
                          DEFAULT_INSTANCE);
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

    public static UnblockAccountResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UnblockAccountResponse> PARSER;

    private static final UnblockAccountResponse DEFAULT_INSTANCE;

    static {
        UnblockAccountResponse defaultInstance = new UnblockAccountResponse();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(UnblockAccountResponse.class, defaultInstance);
    }
}
