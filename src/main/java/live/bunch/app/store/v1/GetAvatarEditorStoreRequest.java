package live.bunch.app.store.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.app.store.v1.GetAvatarEditorStoreRequest}
 */
public final class GetAvatarEditorStoreRequest extends
    com.google.protobuf.GeneratedMessageLite<
        GetAvatarEditorStoreRequest, GetAvatarEditorStoreRequest.Builder> implements
    MessageLiteOrBuilder {
  private GetAvatarEditorStoreRequest() {
  }

  @Override
  protected final Object dynamicMethod(
      final com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      final Object arg0, final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetAvatarEditorStoreRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        final Object[] objects = null;
        final java.lang.String info =
            "\u0000\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetAvatarEditorStoreRequest> parser = PARSER;
        if (parser == null) {
          synchronized (GetAvatarEditorStoreRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetAvatarEditorStoreRequest>(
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
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }


  private static final GetAvatarEditorStoreRequest DEFAULT_INSTANCE;
  static {
    final GetAvatarEditorStoreRequest defaultInstance = new GetAvatarEditorStoreRequest();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetAvatarEditorStoreRequest.class, defaultInstance);
  }

  public static GetAvatarEditorStoreRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetAvatarEditorStoreRequest> PARSER;

  public static GetAvatarEditorStoreRequest.Builder newBuilder() {
    return (GetAvatarEditorStoreRequest.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Protobuf type {@code live.bunch.app.store.v1.GetAvatarEditorStoreRequest}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GetAvatarEditorStoreRequest, Builder> implements
      MessageLiteOrBuilder {
    // Construct using live.bunch.app.store.v1.GetAvatarEditorStoreRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
