package live.bunch.app.avatar.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Empty request.
 * 
 * Protobuf type {@code live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest}
 */
public final class GetAvatarEditorCategoriesRequest extends
    com.google.protobuf.GeneratedMessageLite<
        GetAvatarEditorCategoriesRequest, GetAvatarEditorCategoriesRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest)
    MessageLiteOrBuilder {
  private GetAvatarEditorCategoriesRequest() {
  }

  public static live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest.Builder newBuilder() {
    return (live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest, Builder> implements
          // @@protoc_insertion_point(builder_implements:live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest)
          MessageLiteOrBuilder {
    // Construct using live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest();
      }
      case NEW_BUILDER: {
        return new live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest>(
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

  private static final live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest DEFAULT_INSTANCE;
  static {
    GetAvatarEditorCategoriesRequest defaultInstance = new GetAvatarEditorCategoriesRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetAvatarEditorCategoriesRequest.class, defaultInstance);
  }

  public static live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetAvatarEditorCategoriesRequest> PARSER;
}
