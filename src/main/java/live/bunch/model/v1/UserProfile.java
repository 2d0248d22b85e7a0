package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UserProfile extends GeneratedMessageLite<UserProfile, UserProfile.Builder> implements UserProfileOrBuilder {
  private UserProfile() {}
  private AccountId id_;
  public boolean hasId() { return id_ != null; }
  public AccountId getId() { return id_ == null ? AccountId.getDefaultInstance() : id_; }
  private void setId(AccountId value) { value.getClass(); id_ = value; }
  private String username_ = "";
  public String getUsername() { return username_; }
  private void setUsername(String value) { value.getClass(); username_ = value; }
  private String displayName_ = "";
  public String getDisplayName() { return displayName_; }
  private void setDisplayName(String value) { value.getClass(); displayName_ = value; }
  private ProfilePicture profilePicture_;
  public boolean hasProfilePicture() { return profilePicture_ != null; }
  public ProfilePicture getProfilePicture() { return profilePicture_ == null ? ProfilePicture.getDefaultInstance() : profilePicture_; }
  private void setProfilePicture(ProfilePicture value) { value.getClass(); profilePicture_ = value; }
  private ProfilePicture profilePictureFullBody_;
  public boolean hasProfilePictureFullBody() { return profilePictureFullBody_ != null; }
  public ProfilePicture getProfilePictureFullBody() { return profilePictureFullBody_ == null ? ProfilePicture.getDefaultInstance() : profilePictureFullBody_; }
  private void setProfilePictureFullBody(ProfilePicture value) { value.getClass(); profilePictureFullBody_ = value; }
  private int accountType_;
  public int getAccountTypeValue() { return accountType_; }
  public AccountType getAccountType() { AccountType result = AccountType.forNumber(accountType_); return result == null ? AccountType.UNRECOGNIZED : result; }
  private void setAccountType(AccountType value) { accountType_ = value.getNumber(); }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new UserProfile(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "id_", "username_", "displayName_", "profilePicture_", "profilePictureFullBody_", "accountType_", }; String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0208\u0004\u0009\u0005\u0009\u0006\u000c"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<UserProfile> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (UserProfile.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<UserProfile>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final UserProfile DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new UserProfile(); GeneratedMessageLite.registerDefaultInstance(UserProfile.class, DEFAULT_INSTANCE); }
  public static UserProfile getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<UserProfile> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<UserProfile, Builder> implements UserProfileOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasId() { return instance.hasId(); }
    public AccountId getId() { return instance.getId(); }
    public Builder setId(AccountId value) { copyOnWrite(); instance.setId(value); return this; }
    public String getUsername() { return instance.getUsername(); }
    public Builder setUsername(String value) { copyOnWrite(); instance.setUsername(value); return this; }
    public String getDisplayName() { return instance.getDisplayName(); }
    public Builder setDisplayName(String value) { copyOnWrite(); instance.setDisplayName(value); return this; }
    public boolean hasProfilePicture() { return instance.hasProfilePicture(); }
    public ProfilePicture getProfilePicture() { return instance.getProfilePicture(); }
    public Builder setProfilePicture(ProfilePicture value) { copyOnWrite(); instance.setProfilePicture(value); return this; }
    public boolean hasProfilePictureFullBody() { return instance.hasProfilePictureFullBody(); }
    public ProfilePicture getProfilePictureFullBody() { return instance.getProfilePictureFullBody(); }
    public Builder setProfilePictureFullBody(ProfilePicture value) { copyOnWrite(); instance.setProfilePictureFullBody(value); return this; }
    public AccountType getAccountType() { return instance.getAccountType(); }
    public Builder setAccountType(AccountType value) { copyOnWrite(); instance.setAccountType(value); return this; }
  }
}
