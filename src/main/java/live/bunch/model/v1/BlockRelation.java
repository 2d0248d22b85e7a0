package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BlockRelation extends GeneratedMessageLite<BlockRelation, BlockRelation.Builder> implements MessageLiteOrBuilder {
  private BlockRelation() {}
  private AccountId blockingAccountId_;
  public boolean hasBlockingAccountId() { return blockingAccountId_ != null; }
  public AccountId getBlockingAccountId() { return blockingAccountId_ == null ? AccountId.getDefaultInstance() : blockingAccountId_; }
  private void setBlockingAccountId(AccountId value) { value.getClass(); blockingAccountId_ = value; }
  private AccountId blockedAccountId_;
  public boolean hasBlockedAccountId() { return blockedAccountId_ != null; }
  public AccountId getBlockedAccountId() { return blockedAccountId_ == null ? AccountId.getDefaultInstance() : blockedAccountId_; }
  private void setBlockedAccountId(AccountId value) { value.getClass(); blockedAccountId_ = value; }
  private com.google.protobuf.Timestamp blockedAt_;
  public boolean hasBlockedAt() { return blockedAt_ != null; }
  public com.google.protobuf.Timestamp getBlockedAt() { return blockedAt_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : blockedAt_; }
  private void setBlockedAt(com.google.protobuf.Timestamp value) { value.getClass(); blockedAt_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new BlockRelation(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "blockingAccountId_", "blockedAccountId_", "blockedAt_", }; String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<BlockRelation> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (BlockRelation.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<BlockRelation>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final BlockRelation DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new BlockRelation(); GeneratedMessageLite.registerDefaultInstance(BlockRelation.class, DEFAULT_INSTANCE); }
  public static BlockRelation getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<BlockRelation> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<BlockRelation, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasBlockingAccountId() { return instance.hasBlockingAccountId(); }
    public AccountId getBlockingAccountId() { return instance.getBlockingAccountId(); }
    public Builder setBlockingAccountId(AccountId value) { copyOnWrite(); instance.setBlockingAccountId(value); return this; }
    public boolean hasBlockedAccountId() { return instance.hasBlockedAccountId(); }
    public AccountId getBlockedAccountId() { return instance.getBlockedAccountId(); }
    public Builder setBlockedAccountId(AccountId value) { copyOnWrite(); instance.setBlockedAccountId(value); return this; }
    public boolean hasBlockedAt() { return instance.hasBlockedAt(); }
    public com.google.protobuf.Timestamp getBlockedAt() { return instance.getBlockedAt(); }
    public Builder setBlockedAt(com.google.protobuf.Timestamp value) { copyOnWrite(); instance.setBlockedAt(value); return this; }
  }
}
