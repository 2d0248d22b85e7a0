package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComponentScalar extends GeneratedMessageLite<ComponentScalar, ComponentScalar.Builder> implements MessageLiteOrBuilder {
  private ComponentScalar() {}
  private ScalarKey key_;
  public boolean hasKey() { return key_ != null; }
  public ScalarKey getKey() { return key_ == null ? ScalarKey.getDefaultInstance() : key_; }
  private void setKey(ScalarKey value) { value.getClass(); key_ = value; }
  private float value_;
  public float getValue() { return value_; }
  private void setValue(float value) { value_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new ComponentScalar(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "key_", "value_", }; String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0001"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<ComponentScalar> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (ComponentScalar.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<ComponentScalar>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final ComponentScalar DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ComponentScalar(); GeneratedMessageLite.registerDefaultInstance(ComponentScalar.class, DEFAULT_INSTANCE); }
  public static ComponentScalar getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<ComponentScalar> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ComponentScalar, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasKey() { return instance.hasKey(); }
    public ScalarKey getKey() { return instance.getKey(); }
    public Builder setKey(ScalarKey value) { copyOnWrite(); instance.setKey(value); return this; }
    public float getValue() { return instance.getValue(); }
    public Builder setValue(float value) { copyOnWrite(); instance.setValue(value); return this; }
  }
}
