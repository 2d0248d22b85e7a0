package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OnlinePresence extends GeneratedMessageLite<OnlinePresence, OnlinePresence.Builder> implements MessageLiteOrBuilder {
  private OnlinePresence() {}
  private com.google.protobuf.Timestamp onlineSince_;
  public boolean hasOnlineSince() { return onlineSince_ != null; }
  public com.google.protobuf.Timestamp getOnlineSince() { return onlineSince_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : onlineSince_; }
  private void setOnlineSince(com.google.protobuf.Timestamp value) { value.getClass(); onlineSince_ = value; }
  private PartyId partyId_;
  public boolean hasPartyId() { return partyId_ != null; }
  public PartyId getPartyId() { return partyId_ == null ? PartyId.getDefaultInstance() : partyId_; }
  private void setPartyId(PartyId value) { value.getClass(); partyId_ = value; }
  private IntegratedGamePresence integratedGamePresence_;
  public boolean hasIntegratedGamePresence() { return integratedGamePresence_ != null; }
  public IntegratedGamePresence getIntegratedGamePresence() { return integratedGamePresence_ == null ? IntegratedGamePresence.getDefaultInstance() : integratedGamePresence_; }
  private void setIntegratedGamePresence(IntegratedGamePresence value) { value.getClass(); integratedGamePresence_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new OnlinePresence(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "onlineSince_", "partyId_", "integratedGamePresence_", }; String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<OnlinePresence> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (OnlinePresence.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<OnlinePresence>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final OnlinePresence DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new OnlinePresence(); GeneratedMessageLite.registerDefaultInstance(OnlinePresence.class, DEFAULT_INSTANCE); }
  public static OnlinePresence getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<OnlinePresence> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<OnlinePresence, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasOnlineSince() { return instance.hasOnlineSince(); }
    public com.google.protobuf.Timestamp getOnlineSince() { return instance.getOnlineSince(); }
    public Builder setOnlineSince(com.google.protobuf.Timestamp value) { copyOnWrite(); instance.setOnlineSince(value); return this; }
    public boolean hasPartyId() { return instance.hasPartyId(); }
    public PartyId getPartyId() { return instance.getPartyId(); }
    public Builder setPartyId(PartyId value) { copyOnWrite(); instance.setPartyId(value); return this; }
    public boolean hasIntegratedGamePresence() { return instance.hasIntegratedGamePresence(); }
    public IntegratedGamePresence getIntegratedGamePresence() { return instance.getIntegratedGamePresence(); }
    public Builder setIntegratedGamePresence(IntegratedGamePresence value) { copyOnWrite(); instance.setIntegratedGamePresence(value); return this; }
  }
}
