package live.bunch.model.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class Email extends
    com.google.protobuf.GeneratedMessageLite<
        Email, Email.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.model.v1.Email)
    MessageLiteOrBuilder {
  private Email() {
    email_ = "";
  }

  public static final int EMAIL_FIELD_NUMBER = 1;
  private String email_;
  /**
   * <code>string email = 1;</code>
   */
  private void setEmail(
      String value) {
    value.getClass();

    email_ = value;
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
        return new Email();
      }
      case NEW_BUILDER: {
        return new Email.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "email_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Email> parser = PARSER;
        if (parser == null) {
          synchronized (Email.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Email>(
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


  // @@protoc_insertion_point(class_scope:live.bunch.model.v1.Email)
  private static final Email DEFAULT_INSTANCE;
  static {
    Email defaultInstance = new Email();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Email.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<Email> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          Email, Builder> implements
      // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.Email)
      MessageLiteOrBuilder {
    // Construct using live.bunch.model.v1.Email.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string email = 1;</code>
     */
    public Builder setEmail(
        String value) {
      copyOnWrite();
      instance.setEmail(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.Email)
  }

}
