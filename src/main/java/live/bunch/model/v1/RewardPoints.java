package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RewardPoints extends GeneratedMessageLite<RewardPoints, RewardPoints.Builder> implements MessageLiteOrBuilder {
  private RewardPoints() {}
  private int amount_;
  public int getAmount() { return amount_; }
  private void setAmount(int value) { amount_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new RewardPoints(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "amount_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<RewardPoints> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (RewardPoints.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<RewardPoints>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final RewardPoints DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new RewardPoints(); GeneratedMessageLite.registerDefaultInstance(RewardPoints.class, DEFAULT_INSTANCE); }
  public static RewardPoints getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<RewardPoints> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<RewardPoints, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public int getAmount() { return instance.getAmount(); }
    public Builder setAmount(int value) { copyOnWrite(); instance.setAmount(value); return this; }
  }
}
