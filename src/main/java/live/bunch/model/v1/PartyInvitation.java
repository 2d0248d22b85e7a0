package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PartyInvitation extends GeneratedMessageLite<PartyInvitation, PartyInvitation.Builder> implements MessageLiteOrBuilder {
  private PartyInvitation() {}
  private AccountId inviter_;
  public boolean hasInviter() { return inviter_ != null; }
  public AccountId getInviter() { return inviter_ == null ? AccountId.getDefaultInstance() : inviter_; }
  private void setInviter(AccountId value) { value.getClass(); inviter_ = value; }
  private PartyId partyId_;
  public boolean hasPartyId() { return partyId_ != null; }
  public PartyId getPartyId() { return partyId_ == null ? PartyId.getDefaultInstance() : partyId_; }
  private void setPartyId(PartyId value) { value.getClass(); partyId_ = value; }
  private com.google.protobuf.Timestamp expiration_;
  public boolean hasExpiration() { return expiration_ != null; }
  public com.google.protobuf.Timestamp getExpiration() { return expiration_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : expiration_; }
  private void setExpiration(com.google.protobuf.Timestamp value) { value.getClass(); expiration_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new PartyInvitation(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "inviter_", "partyId_", "expiration_", }; String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<PartyInvitation> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (PartyInvitation.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<PartyInvitation>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final PartyInvitation DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new PartyInvitation(); GeneratedMessageLite.registerDefaultInstance(PartyInvitation.class, DEFAULT_INSTANCE); }
  public static PartyInvitation getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<PartyInvitation> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<PartyInvitation, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasInviter() { return instance.hasInviter(); }
    public AccountId getInviter() { return instance.getInviter(); }
    public Builder setInviter(AccountId value) { copyOnWrite(); instance.setInviter(value); return this; }
    public boolean hasPartyId() { return instance.hasPartyId(); }
    public PartyId getPartyId() { return instance.getPartyId(); }
    public Builder setPartyId(PartyId value) { copyOnWrite(); instance.setPartyId(value); return this; }
    public boolean hasExpiration() { return instance.hasExpiration(); }
    public com.google.protobuf.Timestamp getExpiration() { return instance.getExpiration(); }
    public Builder setExpiration(com.google.protobuf.Timestamp value) { copyOnWrite(); instance.setExpiration(value); return this; }
  }
}
