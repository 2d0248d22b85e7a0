package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComponentColor extends GeneratedMessageLite<ComponentColor, ComponentColor.Builder> implements MessageLiteOrBuilder {
  private ComponentColor() {}
  private ColorKey key_;
  public boolean hasKey() { return key_ != null; }
  public ColorKey getKey() { return key_ == null ? ColorKey.getDefaultInstance() : key_; }
  private void setKey(ColorKey value) { value.getClass(); key_ = value; }
  private ColorRGBA rgba_;
  public boolean hasRgba() { return rgba_ != null; }
  public ColorRGBA getRgba() { return rgba_ == null ? ColorRGBA.getDefaultInstance() : rgba_; }
  private void setRgba(ColorRGBA value) { value.getClass(); rgba_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new ComponentColor(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "key_", "rgba_", }; String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<ComponentColor> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (ComponentColor.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<ComponentColor>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final ComponentColor DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ComponentColor(); GeneratedMessageLite.registerDefaultInstance(ComponentColor.class, DEFAULT_INSTANCE); }
  public static ComponentColor getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<ComponentColor> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ComponentColor, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasKey() { return instance.hasKey(); }
    public ColorKey getKey() { return instance.getKey(); }
    public Builder setKey(ColorKey value) { copyOnWrite(); instance.setKey(value); return this; }
    public boolean hasRgba() { return instance.hasRgba(); }
    public ColorRGBA getRgba() { return instance.getRgba(); }
    public Builder setRgba(ColorRGBA value) { copyOnWrite(); instance.setRgba(value); return this; }
  }
}
