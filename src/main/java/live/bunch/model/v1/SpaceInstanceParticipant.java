package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SpaceInstanceParticipant extends GeneratedMessageLite<SpaceInstanceParticipant, SpaceInstanceParticipant.Builder> implements MessageLiteOrBuilder {
  private SpaceInstanceParticipant() {}
  private AccountId accountId_;
  public boolean hasAccountId() { return accountId_ != null; }
  public AccountId getAccountId() { return accountId_ == null ? AccountId.getDefaultInstance() : accountId_; }
  private void setAccountId(AccountId value) { value.getClass(); accountId_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new SpaceInstanceParticipant(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "accountId_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<SpaceInstanceParticipant> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (SpaceInstanceParticipant.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<SpaceInstanceParticipant>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final SpaceInstanceParticipant DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new SpaceInstanceParticipant(); GeneratedMessageLite.registerDefaultInstance(SpaceInstanceParticipant.class, DEFAULT_INSTANCE); }
  public static SpaceInstanceParticipant getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<SpaceInstanceParticipant> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<SpaceInstanceParticipant, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasAccountId() { return instance.hasAccountId(); }
    public AccountId getAccountId() { return instance.getAccountId(); }
    public Builder setAccountId(AccountId value) { copyOnWrite(); instance.setAccountId(value); return this; }
  }
}
