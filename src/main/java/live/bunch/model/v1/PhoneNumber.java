package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PhoneNumber extends GeneratedMessageLite<PhoneNumber, PhoneNumber.Builder> implements MessageLiteOrBuilder {
  private PhoneNumber() {}
  private String number_ = "";
  public String getNumber() { return number_; }
  private void setNumber(String value) { value.getClass(); number_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new PhoneNumber(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "number_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<PhoneNumber> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (PhoneNumber.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<PhoneNumber>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final PhoneNumber DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new PhoneNumber(); GeneratedMessageLite.registerDefaultInstance(PhoneNumber.class, DEFAULT_INSTANCE); }
  public static PhoneNumber getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<PhoneNumber> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<PhoneNumber, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getNumber() { return instance.getNumber(); }
    public Builder setNumber(String value) { copyOnWrite(); instance.setNumber(value); return this; }
  }
}
