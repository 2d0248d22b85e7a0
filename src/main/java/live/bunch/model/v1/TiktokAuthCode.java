package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TiktokAuthCode extends GeneratedMessageLite<TiktokAuthCode, TiktokAuthCode.Builder> implements MessageLiteOrBuilder {
  private TiktokAuthCode() {}
  private String code_ = "";
  public String getCode() { return code_; }
  private void setCode(String value) { value.getClass(); code_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new TiktokAuthCode(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "code_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<TiktokAuthCode> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (TiktokAuthCode.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<TiktokAuthCode>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final TiktokAuthCode DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new TiktokAuthCode(); GeneratedMessageLite.registerDefaultInstance(TiktokAuthCode.class, DEFAULT_INSTANCE); }
  public static TiktokAuthCode getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<TiktokAuthCode> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<TiktokAuthCode, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getCode() { return instance.getCode(); }
    public Builder setCode(String value) { copyOnWrite(); instance.setCode(value); return this; }
  }
}
