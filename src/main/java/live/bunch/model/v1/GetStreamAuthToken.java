package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GetStreamAuthToken extends GeneratedMessageLite<GetStreamAuthToken, GetStreamAuthToken.Builder> implements MessageLiteOrBuilder {
  private GetStreamAuthToken() {}
  private String token_ = "";
  public String getToken() { return token_; }
  private void setToken(String value) { value.getClass(); token_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new GetStreamAuthToken(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "token_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<GetStreamAuthToken> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (GetStreamAuthToken.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<GetStreamAuthToken>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final GetStreamAuthToken DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new GetStreamAuthToken(); GeneratedMessageLite.registerDefaultInstance(GetStreamAuthToken.class, DEFAULT_INSTANCE); }
  public static GetStreamAuthToken getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<GetStreamAuthToken> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<GetStreamAuthToken, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getToken() { return instance.getToken(); }
    public Builder setToken(String value) { copyOnWrite(); instance.setToken(value); return this; }
  }
}
