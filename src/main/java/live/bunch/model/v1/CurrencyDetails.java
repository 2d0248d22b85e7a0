package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CurrencyDetails extends GeneratedMessageLite<CurrencyDetails, CurrencyDetails.Builder> implements MessageLiteOrBuilder {
  private int amount_;

  /**
   * <p>
   * int32 amount = 1;
   * </p>
   *
   * @return The amount.
   */
  public int getAmount() {
    return amount_;
  }

  public static final int AMOUNT_FIELD_NUMBER = 1;
  private static final CurrencyDetails DEFAULT_INSTANCE = new CurrencyDetails();
  private static volatile Parser<CurrencyDetails> PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(CurrencyDetails.class, DEFAULT_INSTANCE);
  }

  private CurrencyDetails() {
  }

  public static CurrencyDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<CurrencyDetails, CurrencyDetails.Builder> implements MessageLiteOrBuilder {
    private Builder() {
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
        return new CurrencyDetails();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "amount_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CurrencyDetails> parser = PARSER;
        if (parser == null) {
          synchronized (CurrencyDetails.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CurrencyDetails>(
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
}
