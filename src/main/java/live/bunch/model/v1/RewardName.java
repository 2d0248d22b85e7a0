package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RewardName extends GeneratedMessageLite<RewardName, RewardName.Builder> implements MessageLiteOrBuilder {
  private RewardName() {}
  private String name_ = "";
  public String getName() { return name_; }
  private void setName(String value) { value.getClass(); name_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new RewardName(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "name_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<RewardName> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (RewardName.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<RewardName>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final RewardName DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new RewardName(); GeneratedMessageLite.registerDefaultInstance(RewardName.class, DEFAULT_INSTANCE); }
  public static RewardName getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<RewardName> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<RewardName, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getName() { return instance.getName(); }
    public Builder setName(String value) { copyOnWrite(); instance.setName(value); return this; }
  }
}
