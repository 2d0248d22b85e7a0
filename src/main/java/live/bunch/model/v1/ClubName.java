package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClubName extends GeneratedMessageLite<ClubName, ClubName.Builder> implements MessageLiteOrBuilder {
  private ClubName() {}
  private String name_ = "";
  public String getName() { return name_; }
  private void setName(String value) { value.getClass(); name_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new ClubName(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "name_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<ClubName> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (ClubName.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<ClubName>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final ClubName DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ClubName(); GeneratedMessageLite.registerDefaultInstance(ClubName.class, DEFAULT_INSTANCE); }
  public static ClubName getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<ClubName> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ClubName, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getName() { return instance.getName(); }
    public Builder setName(String value) { copyOnWrite(); instance.setName(value); return this; }
  }
}
