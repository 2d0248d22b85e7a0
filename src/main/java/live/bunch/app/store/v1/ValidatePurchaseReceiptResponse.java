package live.bunch.app.store.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ValidatePurchaseReceiptResponse extends
    GeneratedMessageLite<
        ValidatePurchaseReceiptResponse,
        ValidatePurchaseReceiptResponse.Builder
    > implements MessageLiteOrBuilder {

  public static final int RESULT_FIELD_NUMBER = 1;

  private int result_;

  private ValidatePurchaseReceiptResponse() {}

  public static ValidatePurchaseReceiptResponse getDefaultInstance(){
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder
      <ValidatePurchaseReceiptResponse, ValidatePurchaseReceiptResponse.Builder> implements MessageLiteOrBuilder{
      private Builder(){
        super(DEFAULT_INSTANCE);
      }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ValidatePurchaseReceiptResponse();
      }
      case NEW_BUILDER: {
        return new ValidatePurchaseReceiptResponse.Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "result_",
        };
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001"
                + "\u0000\u0000\u0000\u0001\f";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ValidatePurchaseReceiptResponse> parser = PARSER;
        if (parser == null) {
          synchronized (ValidatePurchaseReceiptResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ValidatePurchaseReceiptResponse>(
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

  private static final ValidatePurchaseReceiptResponse DEFAULT_INSTANCE;
  private static volatile com.google.protobuf.Parser<ValidatePurchaseReceiptResponse> PARSER;

  static {
    DEFAULT_INSTANCE = new ValidatePurchaseReceiptResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    GeneratedMessageLite.registerDefaultInstance(ValidatePurchaseReceiptResponse.class, DEFAULT_INSTANCE);
  }

  public ValidatePurchaseReceiptResponse.Result getResult() {
    ValidatePurchaseReceiptResponse.Result result = ValidatePurchaseReceiptResponse.Result.forNumber(result_);
    return result == null ? ValidatePurchaseReceiptResponse.Result.UNRECOGNIZED : result;
  }

  public enum Result
      implements com.google.protobuf.Internal.EnumLite {
    RESULT_OK(0),
    RESULT_INVALID_RECEIPT(1),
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

    public static ValidatePurchaseReceiptResponse.Result forNumber(int value) {
      switch (value) {
        case 0: return RESULT_OK;
        case 1: return RESULT_INVALID_RECEIPT;
        default: return null;
      }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
        ValidatePurchaseReceiptResponse.Result> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ValidatePurchaseReceiptResponse.Result>() {
          @Override
          public ValidatePurchaseReceiptResponse.Result findValueByNumber(int number) {
            return ValidatePurchaseReceiptResponse.Result.forNumber(number);
          }
        };



    private final int value;

    private Result(int value) {
      this.value = value;
    }

  }

}
