package live.bunch.app.store.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.app.store.v1.GetAvatarEditorStoreResponse}
 */
public final class GetAvatarEditorStoreResponse extends
    com.google.protobuf.GeneratedMessageLite<
        GetAvatarEditorStoreResponse, GetAvatarEditorStoreResponse.Builder> implements
    MessageLiteOrBuilder {
  private GetAvatarEditorStoreResponse() {
  }

  /**
   * Protobuf enum {@code live.bunch.app.store.v1.GetAvatarEditorStoreResponse.Result}
   */
  public enum Result
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>RESULT_OK = 0;</code>
     */
    RESULT_OK(0),
    UNRECOGNIZED(-1),

    ;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Result forNumber(final int value) {
      switch (value) {
        case 0: return RESULT_OK;
        default: return null;
      }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
        Result> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Result>() {
            @java.lang.Override
            public Result findValueByNumber(final int number) {
              return Result.forNumber(number);
            }
          };


    private final int value;

    private Result(final int value) {
      this.value = value;
    }

  }

  public static final int RESULT_FIELD_NUMBER = 1;
  private int result_;
  /**
   * <code>.live.bunch.app.store.v1.GetAvatarEditorStoreResponse.Result result = 1;</code>
   */
  public Result getResult() {
    Result result = Result.forNumber(result_);
    return result == null ? Result.UNRECOGNIZED : result;
  }

  public static final int AVATAR_EDITOR_STORE_CATEGORIES_FIELD_NUMBER = 2;
  private live.bunch.model.v1.AvatarEditorStoreCategories avatarEditorStoreCategories_;
  /**
   * <code>.live.bunch.model.v1.AvatarEditorStoreCategories avatar_editor_store_categories = 2;</code>
   */
  public live.bunch.model.v1.AvatarEditorStoreCategories getAvatarEditorStoreCategories() {
    return avatarEditorStoreCategories_ == null ? live.bunch.model.v1.AvatarEditorStoreCategories.getDefaultInstance() : avatarEditorStoreCategories_;
  }

  @java.lang.Override
  protected final Object dynamicMethod(
      final com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      final Object arg0, final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetAvatarEditorStoreResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        final Object[] objects = new Object[] {
          "result_",
          "avatarEditorStoreCategories_",
        };
        final java.lang.String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetAvatarEditorStoreResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetAvatarEditorStoreResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetAvatarEditorStoreResponse>(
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


  private static final GetAvatarEditorStoreResponse DEFAULT_INSTANCE;
  static {
    final GetAvatarEditorStoreResponse defaultInstance = new GetAvatarEditorStoreResponse();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetAvatarEditorStoreResponse.class, defaultInstance);
  }

  public static GetAvatarEditorStoreResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetAvatarEditorStoreResponse> PARSER;

  /**
   * Protobuf type {@code live.bunch.app.store.v1.GetAvatarEditorStoreResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        GetAvatarEditorStoreResponse, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
