package live.bunch.app.avatar.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class CreateAvatarRequest extends
    com.google.protobuf.GeneratedMessageLite<
        CreateAvatarRequest, CreateAvatarRequest.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.app.avatar.v1.CreateAvatarRequest)
    MessageLiteOrBuilder {
  private CreateAvatarRequest() {
  }
  public static final int APPEARANCE_FIELD_NUMBER = 1;
  private live.bunch.model.v1.AvatarAppearance appearance_;
  private void setAppearance(live.bunch.model.v1.AvatarAppearance value) {
    value.getClass();
    appearance_ = value;
  }

  public static final int IS_CURRENT_FIELD_NUMBER = 2;
  private live.bunch.model.v1.SetCurrent isCurrent_;
  private void setIsCurrent(live.bunch.model.v1.SetCurrent value) {
    value.getClass();
    isCurrent_ = value;
  }

  public static live.bunch.app.avatar.v1.CreateAvatarRequest.Builder newBuilder() {
    return (live.bunch.app.avatar.v1.CreateAvatarRequest.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  live.bunch.app.avatar.v1.CreateAvatarRequest, Builder> implements
          // @@protoc_insertion_point(builder_implements:live.bunch.app.avatar.v1.CreateAvatarRequest)
          MessageLiteOrBuilder {
    // Construct using live.bunch.app.avatar.v1.CreateAvatarRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setAppearance(live.bunch.model.v1.AvatarAppearance value) {
      copyOnWrite();
      instance.setAppearance(value);
      return this;
    }

    public Builder setIsCurrent(live.bunch.model.v1.SetCurrent value) {
      copyOnWrite();
      instance.setIsCurrent(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:live.bunch.app.avatar.v1.CreateAvatarRequest)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.app.avatar.v1.CreateAvatarRequest();
      }
      case NEW_BUILDER: {
        return new live.bunch.app.avatar.v1.CreateAvatarRequest.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "appearance_",
              "isCurrent_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.avatar.v1.CreateAvatarRequest> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.avatar.v1.CreateAvatarRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.app.avatar.v1.CreateAvatarRequest>(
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


  // @@protoc_insertion_point(class_scope:live.bunch.app.avatar.v1.CreateAvatarRequest)
  private static final live.bunch.app.avatar.v1.CreateAvatarRequest DEFAULT_INSTANCE;
  static {
    CreateAvatarRequest defaultInstance = new CreateAvatarRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      CreateAvatarRequest.class, defaultInstance);
  }

  public static live.bunch.app.avatar.v1.CreateAvatarRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CreateAvatarRequest> PARSER;
}
