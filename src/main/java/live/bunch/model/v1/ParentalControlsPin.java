package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ParentalControlsPin extends GeneratedMessageLite<ParentalControlsPin, ParentalControlsPin.Builder> implements MessageLiteOrBuilder {
  private ParentalControlsPin() {}
  private String pin_ = "";
  public String getPin() { return pin_; }
  private void setPin(String value) { value.getClass(); pin_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new ParentalControlsPin(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "pin_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<ParentalControlsPin> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (ParentalControlsPin.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<ParentalControlsPin>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final ParentalControlsPin DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ParentalControlsPin(); GeneratedMessageLite.registerDefaultInstance(ParentalControlsPin.class, DEFAULT_INSTANCE); }
  public static ParentalControlsPin getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<ParentalControlsPin> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ParentalControlsPin, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getPin() { return instance.getPin(); }
    public Builder setPin(String value) { copyOnWrite(); instance.setPin(value); return this; }
  }
}
