package live.bunch.model.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.model.v1.FCMRegistrationToken}
 */
public final  class FCMRegistrationToken extends
    com.google.protobuf.GeneratedMessageLite<
        FCMRegistrationToken, FCMRegistrationToken.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.model.v1.FCMRegistrationToken)
    MessageLiteOrBuilder {
  private FCMRegistrationToken() {
    token_ = "";
  }

  public static final int TOKEN_FIELD_NUMBER = 1;
  private String token_;
  /**
   * <code>string token = 1;</code>
   */
  private void setToken(
      String value) {
    value.getClass();

    token_ = value;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new FCMRegistrationToken();
      }
      case NEW_BUILDER: {
        return new FCMRegistrationToken.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "token_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<FCMRegistrationToken> parser = PARSER;
        if (parser == null) {
          synchronized (FCMRegistrationToken.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<FCMRegistrationToken>(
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


  // @@protoc_insertion_point(class_scope:live.bunch.model.v1.FCMRegistrationToken)
  private static final FCMRegistrationToken DEFAULT_INSTANCE;
  static {
    FCMRegistrationToken defaultInstance = new FCMRegistrationToken();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      FCMRegistrationToken.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<FCMRegistrationToken> PARSER;

  /**
   * Protobuf type {@code live.bunch.model.v1.FCMRegistrationToken}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          FCMRegistrationToken, Builder> implements
      // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.FCMRegistrationToken)
      MessageLiteOrBuilder {
    // Construct using live.bunch.model.v1.FCMRegistrationToken.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string token = 1;</code>
     */
    public Builder setToken(
        String value) {
      copyOnWrite();
      instance.setToken(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.FCMRegistrationToken)
  }

}
