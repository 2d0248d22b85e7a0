package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

public final class DeepLinkSchema extends GeneratedMessageLite<DeepLinkSchema, DeepLinkSchema.Builder> implements MessageLiteOrBuilder {
  public static final int DEEPLINK_FIELD_NUMBER = 1;
  public static final int IOS_DEEPLINK_FIELD_NUMBER = 2;
  public static final int ANDROID_DEEPLINK_FIELD_NUMBER = 3;
  public static final int IOS_DEEP_LINK_SCHEME_FIELD_NUMBER = 4;
  public static final int IOS_DEEP_LINK_HOST_FIELD_NUMBER = 5;
  public static final int ANDROID_DEEP_LINK_SCHEME_FIELD_NUMBER = 7;
  public static final int ANDROID_DEEP_LINK_HOST_FIELD_NUMBER = 8;
  public static final int SAMSUNG_DEEP_LINK_SCHEME_FIELD_NUMBER = 10;
  public static final int SAMSUNG_DEEP_LINK_HOST_FIELD_NUMBER = 11;
  private String iosDeepLinkHost_;
  private String androidDeepLinkHost_;
  private String deeplink_;
  private String iosDeeplink_;
  private String androidDeeplink_;
  private String iosDeepLinkScheme_;
  public static final int IOS_DEEP_LINK_PARAMS_FIELD_NUMBER = 6;
  private static final class IosDeepLinkParamsDefaultEntryHolder {
    static final MapEntryLite<String, String> defaultEntry =
        MapEntryLite.<String, String>newDefaultInstance(
            WireFormat.FieldType.STRING, "",
            WireFormat.FieldType.STRING, "");
  }
  private MapFieldLite<
          String, String> iosDeepLinkParams_ = MapFieldLite.emptyMapField();
  private String androidDeepLinkScheme_;

  /**
   * <p>
   * string android_deep_link_scheme = 7;
   * </p>
   *
   * @return The androidDeepLinkScheme.
   */
  public String getAndroidDeepLinkScheme() {
    return androidDeepLinkScheme_;
  }

  /**
   * <p>
   * string android_deep_link_host = 8;
   * </p>
   *
   * @return The androidDeepLinkHost.
   */
  public String getAndroidDeepLinkHost() {
    return androidDeepLinkHost_;
  }

  public static final int ANDROID_DEEP_LINK_PARAMS_FIELD_NUMBER = 9;
  private static final class AndroidDeepLinkParamsDefaultEntryHolder {
    static final MapEntryLite<String, String> defaultEntry =
        MapEntryLite.<String, String>newDefaultInstance(
            WireFormat.FieldType.STRING, "",
            WireFormat.FieldType.STRING, "");
  }
  private MapFieldLite<
          String, String> androidDeepLinkParams_ = MapFieldLite.emptyMapField();
  private MapFieldLite<String, String>
  internalGetAndroidDeepLinkParams() {
    return androidDeepLinkParams_;
  }


  /**
   * <p>
   * map&lt;string, string&gt; android_deep_link_params = 9;
   * </p>
   *
   */
  public Map<String, String> getAndroidDeepLinkParamsMap() {
    return Collections.unmodifiableMap(
        internalGetAndroidDeepLinkParams());
  }
  private String samsungDeepLinkScheme_;
  private String samsungDeepLinkHost_;
  public static final int SAMSUNG_DEEP_LINK_PARAMS_FIELD_NUMBER = 12;
  private static final class SamsungDeepLinkParamsDefaultEntryHolder {
    static final MapEntryLite<String, String> defaultEntry =
        MapEntryLite.<String, String>newDefaultInstance(
            WireFormat.FieldType.STRING, "",
            WireFormat.FieldType.STRING, "");
  }
  private MapFieldLite<
          String, String> samsungDeepLinkParams_ = MapFieldLite.emptyMapField();

  private DeepLinkSchema() {
    deeplink_ = "";
    iosDeeplink_ = "";
    androidDeeplink_ = "";
    iosDeepLinkScheme_ = "";
    iosDeepLinkHost_ = "";
    androidDeepLinkScheme_ = "";
    androidDeepLinkHost_ = "";
    samsungDeepLinkScheme_ = "";
    samsungDeepLinkHost_ = "";
  }
  private static final DeepLinkSchema DEFAULT_INSTANCE = new DeepLinkSchema();
  private static volatile Parser<DeepLinkSchema> PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(DeepLinkSchema.class, DEFAULT_INSTANCE);
  }

  public static DeepLinkSchema getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<DeepLinkSchema, DeepLinkSchema.Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeepLinkSchema();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "deeplink_",
            "iosDeeplink_",
            "androidDeeplink_",
            "iosDeepLinkScheme_",
            "iosDeepLinkHost_",
            "iosDeepLinkParams_",
            IosDeepLinkParamsDefaultEntryHolder.defaultEntry,
            "androidDeepLinkScheme_",
            "androidDeepLinkHost_",
            "androidDeepLinkParams_",
            AndroidDeepLinkParamsDefaultEntryHolder.defaultEntry,
            "samsungDeepLinkScheme_",
            "samsungDeepLinkHost_",
            "samsungDeepLinkParams_",
            SamsungDeepLinkParamsDefaultEntryHolder.defaultEntry,
          };
          String info =
              "\u0000\f\u0000\u0000\u0001\f\f\u0003\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208" +
              "\u0005\u0208\u00062\u0007\u0208\b\u0208\t2\n\u0208\u000b\u0208\f2";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DeepLinkSchema> parser = PARSER;
        if (parser == null) {
          synchronized (DeepLinkSchema.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DeepLinkSchema>(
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
