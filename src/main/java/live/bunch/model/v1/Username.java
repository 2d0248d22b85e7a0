package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Username extends GeneratedMessageLite<Username, Username.Builder> implements MessageLiteOrBuilder {
  private Username() {}
  private String username_ = "";
  public String getUsername() { return username_; }
  private void setUsername(String value) { value.getClass(); username_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new Username(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "username_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<Username> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (Username.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<Username>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final Username DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new Username(); GeneratedMessageLite.registerDefaultInstance(Username.class, DEFAULT_INSTANCE); }
  public static Username getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<Username> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<Username, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getUsername() { return instance.getUsername(); }
    public Builder setUsername(String value) { copyOnWrite(); instance.setUsername(value); return this; }
  }
}
