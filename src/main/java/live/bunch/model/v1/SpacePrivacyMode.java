package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SpacePrivacyMode extends GeneratedMessageLite<SpacePrivacyMode, SpacePrivacyMode.Builder> implements MessageLiteOrBuilder {
  private SpacePrivacyMode() {}
  private boolean locked_;
  public boolean getLocked() { return locked_; }
  private void setLocked(boolean value) { locked_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new SpacePrivacyMode(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "locked_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<SpacePrivacyMode> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (SpacePrivacyMode.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<SpacePrivacyMode>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final SpacePrivacyMode DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new SpacePrivacyMode(); GeneratedMessageLite.registerDefaultInstance(SpacePrivacyMode.class, DEFAULT_INSTANCE); }
  public static SpacePrivacyMode getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<SpacePrivacyMode> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<SpacePrivacyMode, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean getLocked() { return instance.getLocked(); }
    public Builder setLocked(boolean value) { copyOnWrite(); instance.setLocked(value); return this; }
  }
}
