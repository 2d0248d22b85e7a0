package live.bunch.model.v1;

public final class MarkdownContent extends com.google.protobuf.GeneratedMessageLite<MarkdownContent, MarkdownContent.Builder> implements com.google.protobuf.MessageLiteOrBuilder {

  public static final int CONTENT_FIELD_NUMBER = 1;
  private String content_ = "";

  private MarkdownContent() {}

  public String getContent() {
    return content_;
  }


  @Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.model.v1.MarkdownContent();
      }
      case NEW_BUILDER: {
        return new live.bunch.model.v1.MarkdownContent.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "content_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.model.v1.MarkdownContent> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.model.v1.MarkdownContent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.model.v1.MarkdownContent>(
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

  private static final MarkdownContent DEFAULT_INSTANCE;
  static {
    MarkdownContent defaultInstance = new MarkdownContent();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      MarkdownContent.class, defaultInstance);
  }

  public static MarkdownContent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<MarkdownContent> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.model.v1.MarkdownContent, live.bunch.model.v1.MarkdownContent.Builder>
          implements com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
