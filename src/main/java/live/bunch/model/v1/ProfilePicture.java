package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfilePicture extends GeneratedMessageLite<ProfilePicture, ProfilePicture.Builder> implements MessageLiteOrBuilder {
  private ProfilePicture() {}
  private String url_ = "";
  public String getUrl() { return url_; }
  private void setUrl(String value) { value.getClass(); url_ = value; }
  private String backgroundColor_ = "";
  public String getBackgroundColor() { return backgroundColor_; }
  private void setBackgroundColor(String value) { value.getClass(); backgroundColor_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new ProfilePicture(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "url_", "backgroundColor_", }; String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<ProfilePicture> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (ProfilePicture.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<ProfilePicture>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final ProfilePicture DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ProfilePicture(); GeneratedMessageLite.registerDefaultInstance(ProfilePicture.class, DEFAULT_INSTANCE); }
  public static ProfilePicture getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<ProfilePicture> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ProfilePicture, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getUrl() { return instance.getUrl(); }
    public Builder setUrl(String value) { copyOnWrite(); instance.setUrl(value); return this; }
    public String getBackgroundColor() { return instance.getBackgroundColor(); }
    public Builder setBackgroundColor(String value) { copyOnWrite(); instance.setBackgroundColor(value); return this; }
  }
}
