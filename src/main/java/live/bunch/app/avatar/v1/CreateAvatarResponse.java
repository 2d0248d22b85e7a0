package live.bunch.app.avatar.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class CreateAvatarResponse extends
    com.google.protobuf.GeneratedMessageLite<
        CreateAvatarResponse, CreateAvatarResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.app.avatar.v1.CreateAvatarResponse)
    MessageLiteOrBuilder {
  private CreateAvatarResponse() {
    result_ = 0;
  }
  public enum Result
      implements com.google.protobuf.Internal.EnumLite {
    RESULT_OK(0),
    RESULT_TOO_MANY_AVATARS(1),
    RESULT_ASSET_NOT_AVAILABLE(2),
    UNRECOGNIZED(-1),
    ;

    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static Result forNumber(int value) {
      switch (value) {
        case 0: return RESULT_OK;
        case 1: return RESULT_TOO_MANY_AVATARS;
        case 2: return RESULT_ASSET_NOT_AVAILABLE;
        default: return null;
      }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
        Result> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Result>() {
            @java.lang.Override
            public Result findValueByNumber(int number) {
              return Result.forNumber(number);
            }
          };

    private final int value;

    private Result(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:live.bunch.app.avatar.v1.CreateAvatarResponse.Result)
  }

  public static final int RESULT_FIELD_NUMBER = 1;
  private int result_;
  public live.bunch.app.avatar.v1.CreateAvatarResponse.Result getResult() {
    @SuppressWarnings("deprecation")
    live.bunch.app.avatar.v1.CreateAvatarResponse.Result result = live.bunch.app.avatar.v1.CreateAvatarResponse.Result.forNumber(result_);
    return result == null ? live.bunch.app.avatar.v1.CreateAvatarResponse.Result.UNRECOGNIZED : result;
  }
  public static final int AVATAR_ID_FIELD_NUMBER = 2;
  private live.bunch.model.v1.AvatarId avatarId_;
  public live.bunch.model.v1.AvatarId getAvatarId() {
    return avatarId_ == null ? live.bunch.model.v1.AvatarId.getDefaultInstance() : avatarId_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          live.bunch.app.avatar.v1.CreateAvatarResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:live.bunch.app.avatar.v1.CreateAvatarResponse)
      MessageLiteOrBuilder {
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
        return new live.bunch.app.avatar.v1.CreateAvatarResponse();
      }
      case NEW_BUILDER: {
        return new live.bunch.app.avatar.v1.CreateAvatarResponse.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "result_",
            "avatarId_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.avatar.v1.CreateAvatarResponse> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.avatar.v1.CreateAvatarResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.app.avatar.v1.CreateAvatarResponse>(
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

  private static final live.bunch.app.avatar.v1.CreateAvatarResponse DEFAULT_INSTANCE;
  static {
    CreateAvatarResponse defaultInstance = new CreateAvatarResponse();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      CreateAvatarResponse.class, defaultInstance);
  }

  public static live.bunch.app.avatar.v1.CreateAvatarResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CreateAvatarResponse> PARSER;
}
