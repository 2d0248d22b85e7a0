package live.bunch.model.v1;

public final class Locale extends com.google.protobuf.GeneratedMessageLite<Locale, Locale.Builder> implements com.google.protobuf.MessageLiteOrBuilder {

  public static final int LOCALE_FIELD_NUMBER = 1;
  private String locale_ = "";

  private Locale() {}

  private void setLocale(String value) {
    value.getClass();
    locale_ = value;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.model.v1.Locale();
      }
      case NEW_BUILDER: {
        return new live.bunch.model.v1.Locale.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "locale_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.model.v1.Locale> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.model.v1.Locale.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.model.v1.Locale>(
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

  private static final Locale DEFAULT_INSTANCE;
  public static Locale getDefaultInstance() { return DEFAULT_INSTANCE; }
  static {
    Locale defaultInstance = new Locale();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Locale.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<Locale> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.model.v1.Locale, live.bunch.model.v1.Locale.Builder>
          implements com.google.protobuf.MessageLiteOrBuilder {
    // Construct using live.bunch.model.v1.Locale.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string locale = 1;</code>
     * @param value The locale to set.
     * @return This builder for chaining.
     */
    public Builder setLocale(
        java.lang.String value) {
      copyOnWrite();
      instance.setLocale(value);
      return this;
    }
  }
}
