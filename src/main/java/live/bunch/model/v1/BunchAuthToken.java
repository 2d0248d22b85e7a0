package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BunchAuthToken extends GeneratedMessageLite<BunchAuthToken, BunchAuthToken.Builder> implements MessageLiteOrBuilder {
  private BunchAuthToken() {}
  private String accessToken_ = "";
  public String getAccessToken() { return accessToken_; }
  private void setAccessToken(String value) { value.getClass(); accessToken_ = value; }
  private String refreshToken_ = "";
  public String getRefreshToken() { return refreshToken_; }
  private void setRefreshToken(String value) { value.getClass(); refreshToken_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new BunchAuthToken(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "accessToken_", "refreshToken_", }; String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<BunchAuthToken> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (BunchAuthToken.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<BunchAuthToken>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final BunchAuthToken DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new BunchAuthToken(); GeneratedMessageLite.registerDefaultInstance(BunchAuthToken.class, DEFAULT_INSTANCE); }
  public static BunchAuthToken getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<BunchAuthToken> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<BunchAuthToken, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getAccessToken() { return instance.getAccessToken(); }
    public Builder setAccessToken(String value) { copyOnWrite(); instance.setAccessToken(value); return this; }
    public String getRefreshToken() { return instance.getRefreshToken(); }
    public Builder setRefreshToken(String value) { copyOnWrite(); instance.setRefreshToken(value); return this; }
  }
}
