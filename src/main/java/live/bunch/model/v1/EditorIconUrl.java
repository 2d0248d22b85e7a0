package live.bunch.model.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class EditorIconUrl extends
    com.google.protobuf.GeneratedMessageLite<
        EditorIconUrl, EditorIconUrl.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.model.v1.EditorIconUrl)
    MessageLiteOrBuilder {
  private EditorIconUrl() {
    url_ = "";
  }

  public static final int URL_FIELD_NUMBER = 1;
  private String url_;
  /**
   * <code>string url = 1;</code>
   */
  public String getUrl() {
    return url_;
  }

  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EditorIconUrl();
      }
      case NEW_BUILDER: {
        return new EditorIconUrl.Builder();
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
        com.google.protobuf.Parser<EditorIconUrl> parser = PARSER;
        if (parser == null) {
          synchronized (EditorIconUrl.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<EditorIconUrl>(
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


  // @@protoc_insertion_point(class_scope:live.bunch.model.v1.EditorIconUrl)
  private static final EditorIconUrl DEFAULT_INSTANCE;
  static {
    EditorIconUrl defaultInstance = new EditorIconUrl();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EditorIconUrl.class, defaultInstance);
  }

  public static EditorIconUrl getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EditorIconUrl> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          EditorIconUrl, Builder> implements
      // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.EditorIconUrl)
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.EditorIconUrl)
  }
}
