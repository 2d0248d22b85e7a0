package live.bunch.model.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.model.v1.WeatherEffect}
 */
public final class WeatherEffect extends
    com.google.protobuf.GeneratedMessageLite<
        WeatherEffect, WeatherEffect.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.model.v1.WeatherEffect)
    MessageLiteOrBuilder {
  private WeatherEffect() {}
  public static final int WEATHER_ID_FIELD_NUMBER = 1;
  private live.bunch.model.v1.WeatherId weatherId_;
  /**
   * <code>.live.bunch.model.v1.WeatherId weather_id = 1;</code>
   */
  public live.bunch.model.v1.WeatherId getWeatherId() {
    return weatherId_ == null ? live.bunch.model.v1.WeatherId.getDefaultInstance() : weatherId_;
  }

  public static final int ICON_URL_FIELD_NUMBER = 2;
  private live.bunch.model.v1.IconUrl iconUrl_;
  /**
   * <code>.live.bunch.model.v1.IconUrl icon_url = 2;</code>
   */
  public live.bunch.model.v1.IconUrl getIconUrl() {
    return iconUrl_ == null ? live.bunch.model.v1.IconUrl.getDefaultInstance() : iconUrl_;
  }

  public static final int EFFECT_ID_FIELD_NUMBER = 3;
  private live.bunch.model.v1.AssetId effectId_;
  /**
   * <code>.live.bunch.model.v1.AssetId effect_id = 3;</code>
   */
  public live.bunch.model.v1.AssetId getEffectId() {
    return effectId_ == null ? live.bunch.model.v1.AssetId.getDefaultInstance() : effectId_;
  }

  /**
   * Protobuf type {@code live.bunch.model.v1.WeatherEffect}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.model.v1.WeatherEffect, Builder> implements
      // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.WeatherEffect)
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.WeatherEffect)
  }
  @SuppressWarnings("unchecked")
  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.model.v1.WeatherEffect();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "weatherId_",
            "iconUrl_",
            "effectId_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t" +
              "\u0003\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.model.v1.WeatherEffect> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.model.v1.WeatherEffect.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.model.v1.WeatherEffect>(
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


  // @@protoc_insertion_point(class_scope:live.bunch.model.v1.WeatherEffect)
  private static final live.bunch.model.v1.WeatherEffect DEFAULT_INSTANCE;
  static {
    live.bunch.model.v1.WeatherEffect defaultInstance = new live.bunch.model.v1.WeatherEffect();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      WeatherEffect.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<WeatherEffect> PARSER;
}
