package live.bunch.app.block.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

import live.bunch.model.v1.AccountId;

public final class ListUnblurredAccountsResponse extends GeneratedMessageLite<ListUnblurredAccountsResponse, ListUnblurredAccountsResponse.Builder> implements MessageLiteOrBuilder {

    public static final class Builder extends GeneratedMessageLite.Builder<ListUnblurredAccountsResponse, ListUnblurredAccountsResponse.Builder> implements MessageLiteOrBuilder {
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


    public static final int UNBLURRED_ACCOUNT_IDS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<AccountId> unblurredAccountIds_ = emptyProtobufList();
    /**
     * @return A list containing the unblurredAccountIds.
     */
    public List<AccountId> getUnblurredAccountIdsList() {
        return unblurredAccountIds_;
    }


    public static final int BLURRED_ACCOUNT_IDS_FIELD_NUMBER = 3;
    private Internal.ProtobufList<AccountId> blurredAccountIds_ = emptyProtobufList();
    /**
     * @return A list containing the blurredAccountIds.
     */
    public List<AccountId> getBlurredAccountIdsList() {
        return blurredAccountIds_;
    }


    private ListUnblurredAccountsResponse() {}

    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new ListUnblurredAccountsResponse();
          }
          case NEW_BUILDER: {
            return new ListUnblurredAccountsResponse.Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "result_",
                "unblurredAccountIds_",
                AccountId.class,
                "blurredAccountIds_",
                AccountId.class,
              };
              String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\f\u0002\u001b" +
                  "\u0003\u001b";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<ListUnblurredAccountsResponse> parser = PARSER;
            if (parser == null) {
              synchronized (ListUnblurredAccountsResponse.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<ListUnblurredAccountsResponse>(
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

    public static ListUnblurredAccountsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ListUnblurredAccountsResponse> PARSER;

    private static final ListUnblurredAccountsResponse DEFAULT_INSTANCE;

    static {
        ListUnblurredAccountsResponse defaultInstance = new ListUnblurredAccountsResponse();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ListUnblurredAccountsResponse.class, defaultInstance);
    }
}
