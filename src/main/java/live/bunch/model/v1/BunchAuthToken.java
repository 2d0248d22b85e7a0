package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BunchAuthToken extends GeneratedMessageLite<BunchAuthToken, BunchAuthToken.Builder> implements MessageLiteOrBuilder {
  private BunchAuthToken() {}
  private AccessToken accessToken_;
  public boolean hasAccessToken() { return accessToken_ != null; }
  public AccessToken getAccessToken() { return accessToken_ == null ? AccessToken.getDefaultInstance() : accessToken_; }
  private void setAccessToken(AccessToken value) { value.getClass(); accessToken_ = value; }
  private RefreshToken refreshToken_;
  public boolean hasRefreshToken() { return refreshToken_ != null; }
  public RefreshToken getRefreshToken() { return refreshToken_ == null ? RefreshToken.getDefaultInstance() : refreshToken_; }
  private void setRefreshToken(RefreshToken value) { value.getClass(); refreshToken_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new BunchAuthToken(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "accessToken_", "refreshToken_", }; String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<BunchAuthToken> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (BunchAuthToken.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<BunchAuthToken>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final BunchAuthToken DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new BunchAuthToken(); GeneratedMessageLite.registerDefaultInstance(BunchAuthToken.class, DEFAULT_INSTANCE); }
  public static BunchAuthToken getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<BunchAuthToken> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<BunchAuthToken, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasAccessToken() { return instance.hasAccessToken(); }
    public AccessToken getAccessToken() { return instance.getAccessToken(); }
    public Builder setAccessToken(AccessToken value) { copyOnWrite(); instance.setAccessToken(value); return this; }
    public boolean hasRefreshToken() { return instance.hasRefreshToken(); }
    public RefreshToken getRefreshToken() { return instance.getRefreshToken(); }
    public Builder setRefreshToken(RefreshToken value) { copyOnWrite(); instance.setRefreshToken(value); return this; }
  }
}
