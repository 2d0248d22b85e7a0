package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ColorRGBA extends GeneratedMessageLite<ColorRGBA, ColorRGBA.Builder> implements MessageLiteOrBuilder {
  private ColorRGBA() {}
  private float red_;
  public float getRed() { return red_; }
  private void setRed(float value) { red_ = value; }
  private float green_;
  public float getGreen() { return green_; }
  private void setGreen(float value) { green_ = value; }
  private float blue_;
  public float getBlue() { return blue_; }
  private void setBlue(float value) { blue_ = value; }
  private float alpha_;
  public float getAlpha() { return alpha_; }
  private void setAlpha(float value) { alpha_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new ColorRGBA(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "red_", "green_", "blue_", "alpha_", }; String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0001\u0002\u0001\u0003\u0001\u0004\u0001"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<ColorRGBA> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (ColorRGBA.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<ColorRGBA>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final ColorRGBA DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ColorRGBA(); GeneratedMessageLite.registerDefaultInstance(ColorRGBA.class, DEFAULT_INSTANCE); }
  public static ColorRGBA getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<ColorRGBA> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ColorRGBA, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public float getRed() { return instance.getRed(); }
    public Builder setRed(float value) { copyOnWrite(); instance.setRed(value); return this; }
    public float getGreen() { return instance.getGreen(); }
    public Builder setGreen(float value) { copyOnWrite(); instance.setGreen(value); return this; }
    public float getBlue() { return instance.getBlue(); }
    public Builder setBlue(float value) { copyOnWrite(); instance.setBlue(value); return this; }
    public float getAlpha() { return instance.getAlpha(); }
    public Builder setAlpha(float value) { copyOnWrite(); instance.setAlpha(value); return this; }
  }
}
