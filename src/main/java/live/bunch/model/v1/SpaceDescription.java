package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SpaceDescription extends GeneratedMessageLite<SpaceDescription, SpaceDescription.Builder> implements MessageLiteOrBuilder {
  private SpaceDescription() {}
  private String description_ = "";
  public String getDescription() { return description_; }
  private void setDescription(String value) { value.getClass(); description_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new SpaceDescription(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "description_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<SpaceDescription> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (SpaceDescription.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<SpaceDescription>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final SpaceDescription DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new SpaceDescription(); GeneratedMessageLite.registerDefaultInstance(SpaceDescription.class, DEFAULT_INSTANCE); }
  public static SpaceDescription getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<SpaceDescription> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<SpaceDescription, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getDescription() { return instance.getDescription(); }
    public Builder setDescription(String value) { copyOnWrite(); instance.setDescription(value); return this; }
  }
}
