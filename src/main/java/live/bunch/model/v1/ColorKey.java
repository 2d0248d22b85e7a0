package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ColorKey extends GeneratedMessageLite<ColorKey, ColorKey.Builder> implements MessageLiteOrBuilder {
  private ColorKey() {}
  private String key_ = "";
  public String getKey() { return key_; }
  private void setKey(String value) { value.getClass(); key_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new ColorKey(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "key_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<ColorKey> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (ColorKey.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<ColorKey>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final ColorKey DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ColorKey(); GeneratedMessageLite.registerDefaultInstance(ColorKey.class, DEFAULT_INSTANCE); }
  public static ColorKey getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<ColorKey> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ColorKey, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getKey() { return instance.getKey(); }
    public Builder setKey(String value) { copyOnWrite(); instance.setKey(value); return this; }
  }
}
