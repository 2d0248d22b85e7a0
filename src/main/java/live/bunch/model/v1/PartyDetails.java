package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PartyDetails extends GeneratedMessageLite<PartyDetails, PartyDetails.Builder> implements MessageLiteOrBuilder {
  private PartyDetails() {}
  private PartyId id_;
  public boolean hasId() { return id_ != null; }
  public PartyId getId() { return id_ == null ? PartyId.getDefaultInstance() : id_; }
  private void setId(PartyId value) { value.getClass(); id_ = value; }
  private String code_ = "";
  public String getCode() { return code_; }
  private void setCode(String value) { value.getClass(); code_ = value; }
  private PartyPrivacyMode privacyMode_;
  public boolean hasPrivacyMode() { return privacyMode_ != null; }
  public PartyPrivacyMode getPrivacyMode() { return privacyMode_ == null ? PartyPrivacyMode.getDefaultInstance() : privacyMode_; }
  private void setPrivacyMode(PartyPrivacyMode value) { value.getClass(); privacyMode_ = value; }
  private com.google.protobuf.Internal.ProtobufList<AccountId> participants_ = emptyProtobufList();
  public java.util.List<AccountId> getParticipantsList() { return participants_; }
  public int getParticipantsCount() { return participants_.size(); }
  private void addAllParticipants(Iterable<? extends AccountId> values) { if (!participants_.isModifiable()) { participants_ = GeneratedMessageLite.mutableCopy(participants_); } com.google.protobuf.AbstractMessageLite.addAll(values, participants_); }
  private ActivityDetails selectedActivity_;
  public boolean hasSelectedActivity() { return selectedActivity_ != null; }
  public ActivityDetails getSelectedActivity() { return selectedActivity_ == null ? ActivityDetails.getDefaultInstance() : selectedActivity_; }
  private void setSelectedActivity(ActivityDetails value) { value.getClass(); selectedActivity_ = value; }
  private SpaceInstanceId spaceInstanceId_;
  public boolean hasSpaceInstanceId() { return spaceInstanceId_ != null; }
  public SpaceInstanceId getSpaceInstanceId() { return spaceInstanceId_ == null ? SpaceInstanceId.getDefaultInstance() : spaceInstanceId_; }
  private void setSpaceInstanceId(SpaceInstanceId value) { value.getClass(); spaceInstanceId_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new PartyDetails(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "id_", "code_", "privacyMode_", "participants_", AccountId.class, "selectedActivity_", "spaceInstanceId_", }; String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0009\u0002\u0208\u0003\u0009\u0004\u001b\u0005\u0009\u0006\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<PartyDetails> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (PartyDetails.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<PartyDetails>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final PartyDetails DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new PartyDetails(); GeneratedMessageLite.registerDefaultInstance(PartyDetails.class, DEFAULT_INSTANCE); }
  public static PartyDetails getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<PartyDetails> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<PartyDetails, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasId() { return instance.hasId(); }
    public PartyId getId() { return instance.getId(); }
    public Builder setId(PartyId value) { copyOnWrite(); instance.setId(value); return this; }
    public String getCode() { return instance.getCode(); }
    public Builder setCode(String value) { copyOnWrite(); instance.setCode(value); return this; }
    public boolean hasPrivacyMode() { return instance.hasPrivacyMode(); }
    public PartyPrivacyMode getPrivacyMode() { return instance.getPrivacyMode(); }
    public Builder setPrivacyMode(PartyPrivacyMode value) { copyOnWrite(); instance.setPrivacyMode(value); return this; }
    public java.util.List<AccountId> getParticipantsList() { return java.util.Collections.unmodifiableList(instance.getParticipantsList()); }
    public Builder addAllParticipants(Iterable<? extends AccountId> values) { copyOnWrite(); instance.addAllParticipants(values); return this; }
    public boolean hasSelectedActivity() { return instance.hasSelectedActivity(); }
    public ActivityDetails getSelectedActivity() { return instance.getSelectedActivity(); }
    public Builder setSelectedActivity(ActivityDetails value) { copyOnWrite(); instance.setSelectedActivity(value); return this; }
    public boolean hasSpaceInstanceId() { return instance.hasSpaceInstanceId(); }
    public SpaceInstanceId getSpaceInstanceId() { return instance.getSpaceInstanceId(); }
    public Builder setSpaceInstanceId(SpaceInstanceId value) { copyOnWrite(); instance.setSpaceInstanceId(value); return this; }
  }
}
