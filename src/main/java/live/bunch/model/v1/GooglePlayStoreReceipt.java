package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GooglePlayStoreReceipt extends GeneratedMessageLite<GooglePlayStoreReceipt, GooglePlayStoreReceipt.Builder> implements MessageLiteOrBuilder {
  private GooglePlayStoreReceipt() {}
  private String token_ = "";
  public String getToken() { return token_; }
  private void setToken(String value) { value.getClass(); token_ = value; }
  private String packageName_ = "";
  public String getPackageName() { return packageName_; }
  private void setPackageName(String value) { value.getClass(); packageName_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new GooglePlayStoreReceipt(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "token_", "packageName_", }; String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<GooglePlayStoreReceipt> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (GooglePlayStoreReceipt.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<GooglePlayStoreReceipt>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final GooglePlayStoreReceipt DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new GooglePlayStoreReceipt(); GeneratedMessageLite.registerDefaultInstance(GooglePlayStoreReceipt.class, DEFAULT_INSTANCE); }
  public static GooglePlayStoreReceipt getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<GooglePlayStoreReceipt> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<GooglePlayStoreReceipt, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getToken() { return instance.getToken(); }
    public Builder setToken(String value) { copyOnWrite(); instance.setToken(value); return this; }
    public String getPackageName() { return instance.getPackageName(); }
    public Builder setPackageName(String value) { copyOnWrite(); instance.setPackageName(value); return this; }
  }
}
