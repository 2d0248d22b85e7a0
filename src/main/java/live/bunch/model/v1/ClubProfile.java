package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClubProfile extends GeneratedMessageLite<ClubProfile, ClubProfile.Builder> implements ClubProfileOrBuilder {
  private ClubProfile() {}
  private ClubName name_;
  public boolean hasName() { return name_ != null; }
  public ClubName getName() { return name_ == null ? ClubName.getDefaultInstance() : name_; }
  private void setName(ClubName value) { value.getClass(); name_ = value; }
  private ClubDescription description_;
  public boolean hasDescription() { return description_ != null; }
  public ClubDescription getDescription() { return description_ == null ? ClubDescription.getDefaultInstance() : description_; }
  private void setDescription(ClubDescription value) { value.getClass(); description_ = value; }
  private ClubIcon icon_;
  public boolean hasIcon() { return icon_ != null; }
  public ClubIcon getIcon() { return icon_ == null ? ClubIcon.getDefaultInstance() : icon_; }
  private void setIcon(ClubIcon value) { value.getClass(); icon_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new ClubProfile(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "name_", "description_", "icon_", }; String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<ClubProfile> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (ClubProfile.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<ClubProfile>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final ClubProfile DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ClubProfile(); GeneratedMessageLite.registerDefaultInstance(ClubProfile.class, DEFAULT_INSTANCE); }
  public static ClubProfile getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<ClubProfile> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ClubProfile, Builder> implements ClubProfileOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasName() { return instance.hasName(); }
    public ClubName getName() { return instance.getName(); }
    public Builder setName(ClubName value) { copyOnWrite(); instance.setName(value); return this; }
    public boolean hasDescription() { return instance.hasDescription(); }
    public ClubDescription getDescription() { return instance.getDescription(); }
    public Builder setDescription(ClubDescription value) { copyOnWrite(); instance.setDescription(value); return this; }
    public boolean hasIcon() { return instance.hasIcon(); }
    public ClubIcon getIcon() { return instance.getIcon(); }
    public Builder setIcon(ClubIcon value) { copyOnWrite(); instance.setIcon(value); return this; }
  }
}
