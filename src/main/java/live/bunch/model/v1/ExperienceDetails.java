package live.bunch.model.v1;

/**
 * Protobuf type {@code live.bunch.model.v1.ExperienceDetails}
 */
public final  class ExperienceDetails extends
    com.google.protobuf.GeneratedMessageLite<
        ExperienceDetails, ExperienceDetails.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.model.v1.ExperienceDetails)
    ExperienceDetailsOrBuilder {
  private int experienceCase_ = 0;
  private Object experience_;

  public static final int HOT_POTATO_EXPERIENCE_FIELD_NUMBER = 1;

  public static final int FISHING_EXPERIENCE_FIELD_NUMBER = 2;

  public static final int EXPERIENCE_THUMBNAIL_URL_FIELD_NUMBER = 3;
  private ThumbnailUrl experienceThumbnailUrl_;
  /**
   * <code>.live.bunch.model.v1.ThumbnailUrl experience_thumbnail_url = 3;</code>
   */
  @java.lang.Override
  public boolean hasExperienceThumbnailUrl() {
    return experienceThumbnailUrl_ != null;
  }
  /**
   * <code>.live.bunch.model.v1.ThumbnailUrl experience_thumbnail_url = 3;</code>
   */
  @java.lang.Override
  public ThumbnailUrl getExperienceThumbnailUrl() {
    return experienceThumbnailUrl_ == null ? ThumbnailUrl.getDefaultInstance() : experienceThumbnailUrl_;
  }

  public static final int HEX_JUMP_EXPERIENCE_FIELD_NUMBER = 4;

  public static final int EXPERIENCE_CATEGORY_FIELD_NUMBER = 5;
  private int experienceCategory_;
  /**
   * <code>.live.bunch.model.v1.ExperienceCategory experience_category = 5;</code>
   * @return The experienceCategory.
   */
  public ExperienceCategory getExperienceCategory() {
    ExperienceCategory result = ExperienceCategory.forNumber(experienceCategory_);
    return result == null ? ExperienceCategory.UNRECOGNIZED : result;
  }

  public static final int MIN_CAPACITY_FIELD_NUMBER = 6;
  private int minCapacity_;
  /**
   * <code>int32 min_capacity = 6;</code>
   * @return The minCapacity.
   */
  public int getMinCapacity() {
    return minCapacity_;
  }

  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ExperienceDetails();
      }
      case NEW_BUILDER: {
        return new ExperienceDetails.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "experience_",
            "experienceCase_",
            HotPotatoExperience.class,
            FishingExperience.class,
            "experienceThumbnailUrl_",
            HexJumpExperience.class,
            "experienceCategory_",
            "minCapacity_",
          };
          String info =
              "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001<\u0000\u0002" +
              "<\u0000\u0003\t\u0004<\u0000\u0005\f\u0006\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ExperienceDetails> parser = PARSER;
        if (parser == null) {
          synchronized (ExperienceDetails.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ExperienceDetails>(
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


  // @@protoc_insertion_point(class_scope:live.bunch.model.v1.ExperienceDetails)
  private static final ExperienceDetails DEFAULT_INSTANCE;
  static {
    ExperienceDetails defaultInstance = new ExperienceDetails();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ExperienceDetails.class, defaultInstance);
  }

  public static ExperienceDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ExperienceDetails> PARSER;

  /**
   * Protobuf type {@code live.bunch.model.v1.ExperienceDetails}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          ExperienceDetails, Builder> implements
      // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.ExperienceDetails)
      ExperienceDetailsOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>.live.bunch.model.v1.ThumbnailUrl experience_thumbnail_url = 3;</code>
     */
    @java.lang.Override
    public boolean hasExperienceThumbnailUrl() {
      return instance.hasExperienceThumbnailUrl();
    }
    /**
     * <code>.live.bunch.model.v1.ThumbnailUrl experience_thumbnail_url = 3;</code>
     */
    @java.lang.Override
    public ThumbnailUrl getExperienceThumbnailUrl() {
      return instance.getExperienceThumbnailUrl();
    }

    // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.ExperienceDetails)
  }

}
