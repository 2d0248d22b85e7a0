package live.bunch.app.store.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.app.store.v1.GetAccountBalanceResponse}
 */
public final class GetAccountBalanceResponse extends
    com.google.protobuf.GeneratedMessageLite<
        GetAccountBalanceResponse, GetAccountBalanceResponse.Builder> implements
    MessageLiteOrBuilder {
  private GetAccountBalanceResponse() {
  }
  /**
   * Protobuf enum {@code live.bunch.app.store.v1.GetAccountBalanceResponse.Result}
   */
  public enum Result
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>RESULT_OK = 0;</code>
     */
    RESULT_OK(0),
    UNRECOGNIZED(-1),

    ;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Result forNumber(int value) {
      switch (value) {
        case 0: return RESULT_OK;
        default: return null;
      }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
        Result> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Result>() {
            @Override
            public Result findValueByNumber(int number) {
              return Result.forNumber(number);
            }
          };


    private final int value;

    Result(int value) {
      this.value = value;
    }

  }

  public static final int RESULT_FIELD_NUMBER = 1;
  private int result_;
  /**
   * <code>.live.bunch.app.store.v1.GetAccountBalanceResponse.Result result = 1;</code>
   */
  public Result getResult() {
    Result result = Result.forNumber(result_);
    return result == null ? Result.UNRECOGNIZED : result;
  }

  public static final int TOKEN_BALANCE_FIELD_NUMBER = 2;
  private live.bunch.model.v1.CurrencyDetails tokenBalance_;
  /**
   * <code>.live.bunch.model.v1.CurrencyDetails token_balance = 2;</code>
   */
  public live.bunch.model.v1.CurrencyDetails getTokenBalance() {
    return tokenBalance_ == null ? live.bunch.model.v1.CurrencyDetails.getDefaultInstance() : tokenBalance_;
  }

  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetAccountBalanceResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "result_",
            "tokenBalance_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetAccountBalanceResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetAccountBalanceResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetAccountBalanceResponse>(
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


  private static final GetAccountBalanceResponse DEFAULT_INSTANCE;
  static {
    GetAccountBalanceResponse defaultInstance = new GetAccountBalanceResponse();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetAccountBalanceResponse.class, defaultInstance);
  }

  public static GetAccountBalanceResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetAccountBalanceResponse> PARSER;

  /**
   * Protobuf type {@code live.bunch.app.store.v1.GetAccountBalanceResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GetAccountBalanceResponse, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
