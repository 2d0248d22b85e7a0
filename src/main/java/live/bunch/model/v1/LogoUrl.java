package live.bunch.model.v1;

public final class LogoUrl extends com.google.protobuf.GeneratedMessageLite<LogoUrl, LogoUrl.Builder> implements com.google.protobuf.MessageLiteOrBuilder {

  public static final int URL_FIELD_NUMBER = 1;
  private String url_ = "";

  private LogoUrl() {}

  public String getUrl() {
    return url_;
  }


  @Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.model.v1.LogoUrl();
      }
      case NEW_BUILDER: {
        return new live.bunch.model.v1.LogoUrl.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "url_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.model.v1.LogoUrl> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.model.v1.LogoUrl.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.model.v1.LogoUrl>(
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

  private static final LogoUrl DEFAULT_INSTANCE;
  static {
    LogoUrl defaultInstance = new LogoUrl();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      LogoUrl.class, defaultInstance);
  }

  public static LogoUrl getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<LogoUrl> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.model.v1.LogoUrl, live.bunch.model.v1.LogoUrl.Builder>
          implements com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
