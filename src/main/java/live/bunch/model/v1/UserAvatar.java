package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UserAvatar extends GeneratedMessageLite<UserAvatar, UserAvatar.Builder> implements MessageLiteOrBuilder {
  private UserAvatar() {}
  private AvatarId id_;
  public boolean hasId() { return id_ != null; }
  public AvatarId getId() { return id_ == null ? AvatarId.getDefaultInstance() : id_; }
  private void setId(AvatarId value) { value.getClass(); id_ = value; }
  private AvatarAppearance appearance_;
  public boolean hasAppearance() { return appearance_ != null; }
  public AvatarAppearance getAppearance() { return appearance_ == null ? AvatarAppearance.getDefaultInstance() : appearance_; }
  private void setAppearance(AvatarAppearance value) { value.getClass(); appearance_ = value; }
  private boolean isCurrent_;
  public boolean getIsCurrent() { return isCurrent_; }
  private void setIsCurrent(boolean value) { isCurrent_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new UserAvatar(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "id_", "appearance_", "isCurrent_", }; String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0007"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<UserAvatar> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (UserAvatar.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<UserAvatar>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final UserAvatar DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new UserAvatar(); GeneratedMessageLite.registerDefaultInstance(UserAvatar.class, DEFAULT_INSTANCE); }
  public static UserAvatar getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<UserAvatar> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<UserAvatar, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasId() { return instance.hasId(); }
    public AvatarId getId() { return instance.getId(); }
    public Builder setId(AvatarId value) { copyOnWrite(); instance.setId(value); return this; }
    public boolean hasAppearance() { return instance.hasAppearance(); }
    public AvatarAppearance getAppearance() { return instance.getAppearance(); }
    public Builder setAppearance(AvatarAppearance value) { copyOnWrite(); instance.setAppearance(value); return this; }
    public boolean getIsCurrent() { return instance.getIsCurrent(); }
    public Builder setIsCurrent(boolean value) { copyOnWrite(); instance.setIsCurrent(value); return this; }
  }
}
