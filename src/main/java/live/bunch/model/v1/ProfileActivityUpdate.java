package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileActivityUpdate extends GeneratedMessageLite<ProfileActivityUpdate, ProfileActivityUpdate.Builder> implements MessageLiteOrBuilder {
  private ProfileActivityUpdate() {}
  private WeatherId weather_;
  public boolean hasWeather() { return weather_ != null; }
  public WeatherId getWeather() { return weather_ == null ? WeatherId.getDefaultInstance() : weather_; }
  private void setWeather(WeatherId value) { value.getClass(); weather_ = value; }
  private SongId song_;
  public boolean hasSong() { return song_ != null; }
  public SongId getSong() { return song_ == null ? SongId.getDefaultInstance() : song_; }
  private void setSong(SongId value) { value.getClass(); song_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new ProfileActivityUpdate(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "weather_", "song_", }; String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<ProfileActivityUpdate> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (ProfileActivityUpdate.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<ProfileActivityUpdate>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final ProfileActivityUpdate DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ProfileActivityUpdate(); GeneratedMessageLite.registerDefaultInstance(ProfileActivityUpdate.class, DEFAULT_INSTANCE); }
  public static ProfileActivityUpdate getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<ProfileActivityUpdate> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ProfileActivityUpdate, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasWeather() { return instance.hasWeather(); }
    public WeatherId getWeather() { return instance.getWeather(); }
    public Builder setWeather(WeatherId value) { copyOnWrite(); instance.setWeather(value); return this; }
    public boolean hasSong() { return instance.hasSong(); }
    public SongId getSong() { return instance.getSong(); }
    public Builder setSong(SongId value) { copyOnWrite(); instance.setSong(value); return this; }
  }
}
