package live.bunch.app.store.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import live.bunch.model.v1.CurrencyDetails;

public final class PurchaseItemResponse extends
  GeneratedMessageLite<
    PurchaseItemResponse,
    PurchaseItemResponse.Builder
  > implements MessageLiteOrBuilder {
  private PurchaseItemResponse() {
  }
  private int result_;
  public static final int RESULT_FIELD_NUMBER = 1;
  public Result getResult() {
    Result result = Result.forNumber(result_);
    return result == null ? Result.UNRECOGNIZED : result;
  }

  public static final int TOKEN_BALANCE_FIELD_NUMBER = 2;
  private CurrencyDetails tokenBalance_;
  public CurrencyDetails getTokenBalance() {
    return tokenBalance_ == null ? CurrencyDetails.getDefaultInstance() : tokenBalance_;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PurchaseItemResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = 
              new Object[] {
                  "result_",
                  "tokenBalance_",
              };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PurchaseItemResponse> parser = PARSER;
        if (parser == null) {
          synchronized (PurchaseItemResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PurchaseItemResponse>(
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


  private static final PurchaseItemResponse DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new PurchaseItemResponse();
    GeneratedMessageLite.registerDefaultInstance(
      PurchaseItemResponse.class, DEFAULT_INSTANCE);
  }

  public static PurchaseItemResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PurchaseItemResponse> PARSER;

  public enum Result
      implements com.google.protobuf.Internal.EnumLite {
    RESULT_OK(0),
    RESULT_NOT_FOUND(1),
    RESULT_INSUFFICIENT_FUNDS(2),
    RESULT_PROCESSING(3),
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

    public static Result forNumber(int value) {
      switch (value) {
        case 0: return RESULT_OK;
        case 1: return RESULT_NOT_FOUND;
        case 2: return RESULT_INSUFFICIENT_FUNDS;
        case 3: return RESULT_PROCESSING;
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

    private Result(int value) {
      this.value = value;
    }

  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PurchaseItemResponse, Builder>
      implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


  }

}
