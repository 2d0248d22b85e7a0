package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CustomizationData extends GeneratedMessageLite<CustomizationData, CustomizationData.Builder>
    implements MessageLiteOrBuilder {
  private SpaceCustomizationId id_;
  private AssetId assetId_;
  private ColorRGBA color_;
  public static final int ASSET_ID_FIELD_NUMBER = 2;
  @SuppressWarnings("serial")
  private static final CustomizationData DEFAULT_INSTANCE = new CustomizationData();

  /**
   * <p>
   * SpaceCustomizationId id = 1;
   * </p>
   *
   * @return The id.
   */
  public SpaceCustomizationId getId() {
    return id_ == null ? SpaceCustomizationId.getDefaultInstance() : id_;
  }

  private void setId(
      SpaceCustomizationId value) {
    value.getClass();

    id_ = value;
  }
  public static final int ID_FIELD_NUMBER = 1;
  private static volatile Parser<CustomizationData> PARSER;
  public static final int COLOR_FIELD_NUMBER = 3;

  static {
    GeneratedMessageLite.registerDefaultInstance(CustomizationData.class, DEFAULT_INSTANCE);
  }

  /**
   * <p>
   * AssetId asset_id = 2;
   * </p>
   *
   * @return Whether the assetId field is set.
   */
  public boolean hasAssetId() {
    return (assetId_ != null);
  }
  /**
   * <p>
   * AssetId asset_id = 2;
   * </p>
   *
   * @return The assetId.
   */
  public AssetId getAssetId() {
    return assetId_ == null ? AssetId.getDefaultInstance() : assetId_;
  }

  private void setAssetId(
      AssetId value) {
    value.getClass();

    assetId_ = value;
  }

  /**
   * <p>
   * ColorRGBA color = 3;
   * </p>
   *
   * @return Whether the color field is set.
   */
  public boolean hasColor() {
    return (color_ != null);
  }
  /**
   * <p>
   * ColorRGBA color = 3;
   * </p>
   *
   * @return The color.
   */
  public ColorRGBA getColor() {
    return color_ == null ? ColorRGBA.getDefaultInstance() : color_;
  }

  private void setColor(
      ColorRGBA value) {
    value.getClass();

    color_ = value;
  }

  private CustomizationData() {
  }

  public static CustomizationData.Builder newBuilder() {
    return (CustomizationData.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static CustomizationData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CustomizationData, CustomizationData.Builder> implements
      MessageLiteOrBuilder {
    // Construct using live.bunch.model.v1.CustomizationData.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <p>
     * SpaceCustomizationId id = 1;
     * </p>
     *
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public CustomizationData.Builder setId(
        SpaceCustomizationId value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }

    /**
     * <p>
     * AssetId asset_id = 2;
     * </p>
     *
     * @param value The assetId to set.
     * @return This builder for chaining.
     */
    public CustomizationData.Builder setAssetId(
        AssetId value) {
      copyOnWrite();
      instance.setAssetId(value);
      return this;
    }

    /**
     * <p>
     * ColorRGBA color = 3;
     * </p>
     *
     * @param value The color to set.
     * @return This builder for chaining.
     */
    public CustomizationData.Builder setColor(
        ColorRGBA value) {
      copyOnWrite();
      instance.setColor(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CustomizationData();
      }
      case NEW_BUILDER: {
        return new CustomizationData.Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "id_",
          "assetId_",
          "color_"
        };
        String info =
            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CustomizationData> parser = PARSER;
        if (parser == null) {
          synchronized (CustomizationData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CustomizationData>(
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
}
