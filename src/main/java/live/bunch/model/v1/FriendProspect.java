package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FriendProspect extends GeneratedMessageLite<FriendProspect, FriendProspect.Builder> implements MessageLiteOrBuilder {
  private FriendProspect() {}
  private String id_ = "";
  public String getId() { return id_; }
  private void setId(String value) { value.getClass(); id_ = value; }
  private UserProfile userPublicProfile_;
  public boolean hasUserPublicProfile() { return userPublicProfile_ != null; }
  public UserProfile getUserPublicProfile() { return userPublicProfile_ == null ? UserProfile.getDefaultInstance() : userPublicProfile_; }
  private void setUserPublicProfile(UserProfile value) { value.getClass(); userPublicProfile_ = value; }
  private ContactMatched matchedContact_;
  public boolean hasMatchedContact() { return matchedContact_ != null; }
  public ContactMatched getMatchedContact() { return matchedContact_ == null ? ContactMatched.getDefaultInstance() : matchedContact_; }
  private void setMatchedContact(ContactMatched value) { value.getClass(); matchedContact_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new FriendProspect(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "id_", "userPublicProfile_", "matchedContact_", }; String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0009\u0003\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<FriendProspect> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (FriendProspect.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<FriendProspect>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final FriendProspect DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new FriendProspect(); GeneratedMessageLite.registerDefaultInstance(FriendProspect.class, DEFAULT_INSTANCE); }
  public static FriendProspect getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<FriendProspect> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<FriendProspect, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getId() { return instance.getId(); }
    public Builder setId(String value) { copyOnWrite(); instance.setId(value); return this; }
    public boolean hasUserPublicProfile() { return instance.hasUserPublicProfile(); }
    public UserProfile getUserPublicProfile() { return instance.getUserPublicProfile(); }
    public Builder setUserPublicProfile(UserProfile value) { copyOnWrite(); instance.setUserPublicProfile(value); return this; }
    public boolean hasMatchedContact() { return instance.hasMatchedContact(); }
    public ContactMatched getMatchedContact() { return instance.getMatchedContact(); }
    public Builder setMatchedContact(ContactMatched value) { copyOnWrite(); instance.setMatchedContact(value); return this; }
  }
}
