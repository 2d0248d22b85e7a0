package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AppId extends GeneratedMessageLite<AppId, AppId.Builder> implements MessageLiteOrBuilder {
  private AppId() {}
  public static final int IOS_APP_ID_FIELD_NUMBER = 1;
  private String iosAppId_ = "";
  public String getIosAppId() { return iosAppId_; }
  public static final int ANDROID_APP_ID_FIELD_NUMBER = 2;
  private String androidAppId_ = "";
  public String getAndroidAppId() { return androidAppId_; }
  public static final int SAMSUNG_APP_ID_FIELD_NUMBER = 3;
  private String samsungAppId_ = "";
  public String getSamsungAppId() { return samsungAppId_; }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new AppId(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "iosAppId_", "androidAppId_", "samsungAppId_", }; String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<AppId> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (AppId.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<AppId>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final AppId DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new AppId(); GeneratedMessageLite.registerDefaultInstance(AppId.class, DEFAULT_INSTANCE); }
  public static AppId getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<AppId> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<AppId, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
