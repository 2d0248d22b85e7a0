package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RewardResetDetails extends GeneratedMessageLite<RewardResetDetails, RewardResetDetails.Builder> implements RewardResetDetailsOrBuilder {
  private RewardResetDetails() {}
  private com.google.protobuf.Timestamp resetAt_;
  public boolean hasResetAt() { return resetAt_ != null; }
  public com.google.protobuf.Timestamp getResetAt() { return resetAt_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : resetAt_; }
  private void setResetAt(com.google.protobuf.Timestamp value) { value.getClass(); resetAt_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new RewardResetDetails(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "resetAt_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<RewardResetDetails> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (RewardResetDetails.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<RewardResetDetails>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final RewardResetDetails DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new RewardResetDetails(); GeneratedMessageLite.registerDefaultInstance(RewardResetDetails.class, DEFAULT_INSTANCE); }
  public static RewardResetDetails getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<RewardResetDetails> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<RewardResetDetails, Builder> implements RewardResetDetailsOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasResetAt() { return instance.hasResetAt(); }
    public com.google.protobuf.Timestamp getResetAt() { return instance.getResetAt(); }
    public Builder setResetAt(com.google.protobuf.Timestamp value) { copyOnWrite(); instance.setResetAt(value); return this; }
  }
}
