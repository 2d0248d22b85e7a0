package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClubMembership extends GeneratedMessageLite<ClubMembership, ClubMembership.Builder> implements MessageLiteOrBuilder {
  private ClubMembership() {}
  private ClubId clubId_;
  public boolean hasClubId() { return clubId_ != null; }
  public ClubId getClubId() { return clubId_ == null ? ClubId.getDefaultInstance() : clubId_; }
  private void setClubId(ClubId value) { value.getClass(); clubId_ = value; }
  private AccountId member_;
  public boolean hasMember() { return member_ != null; }
  public AccountId getMember() { return member_ == null ? AccountId.getDefaultInstance() : member_; }
  private void setMember(AccountId value) { value.getClass(); member_ = value; }
  private int role_;
  public int getRoleValue() { return role_; }
  public ClubRole getRole() { ClubRole result = ClubRole.forNumber(role_); return result == null ? ClubRole.UNRECOGNIZED : result; }
  private void setRole(ClubRole value) { role_ = value.getNumber(); }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new ClubMembership(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "clubId_", "member_", "role_", }; String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u000c"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<ClubMembership> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (ClubMembership.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<ClubMembership>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final ClubMembership DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ClubMembership(); GeneratedMessageLite.registerDefaultInstance(ClubMembership.class, DEFAULT_INSTANCE); }
  public static ClubMembership getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<ClubMembership> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ClubMembership, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasClubId() { return instance.hasClubId(); }
    public ClubId getClubId() { return instance.getClubId(); }
    public Builder setClubId(ClubId value) { copyOnWrite(); instance.setClubId(value); return this; }
    public boolean hasMember() { return instance.hasMember(); }
    public AccountId getMember() { return instance.getMember(); }
    public Builder setMember(AccountId value) { copyOnWrite(); instance.setMember(value); return this; }
    public ClubRole getRole() { return instance.getRole(); }
    public Builder setRole(ClubRole value) { copyOnWrite(); instance.setRole(value); return this; }
  }
}
