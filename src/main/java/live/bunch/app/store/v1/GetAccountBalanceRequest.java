package live.bunch.app.store.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.app.store.v1.GetAccountBalanceRequest}
 */
public final class GetAccountBalanceRequest extends
    com.google.protobuf.GeneratedMessageLite<
        GetAccountBalanceRequest, GetAccountBalanceRequest.Builder> implements
    MessageLiteOrBuilder {
  private GetAccountBalanceRequest() {
  }

  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetAccountBalanceRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          java.lang.String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetAccountBalanceRequest> parser = PARSER;
        if (parser == null) {
          synchronized (GetAccountBalanceRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetAccountBalanceRequest>(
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


  private static final GetAccountBalanceRequest DEFAULT_INSTANCE;
  static {
    GetAccountBalanceRequest defaultInstance = new GetAccountBalanceRequest();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetAccountBalanceRequest.class, defaultInstance);
  }

  public static GetAccountBalanceRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetAccountBalanceRequest> PARSER;

  public static GetAccountBalanceRequest.Builder newBuilder() {
    return (GetAccountBalanceRequest.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Protobuf type {@code live.bunch.app.store.v1.GetAccountBalanceRequest}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GetAccountBalanceRequest, Builder> implements
      MessageLiteOrBuilder {
    // Construct using live.bunch.app.store.v1.GetAccountBalanceRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
