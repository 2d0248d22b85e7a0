package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PartyPrivacyMode extends GeneratedMessageLite<PartyPrivacyMode, PartyPrivacyMode.Builder> implements MessageLiteOrBuilder {
  private PartyPrivacyMode() {}
  private boolean locked_;
  public boolean getLocked() { return locked_; }
  private void setLocked(boolean value) { locked_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new PartyPrivacyMode(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "locked_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<PartyPrivacyMode> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (PartyPrivacyMode.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<PartyPrivacyMode>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final PartyPrivacyMode DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new PartyPrivacyMode(); GeneratedMessageLite.registerDefaultInstance(PartyPrivacyMode.class, DEFAULT_INSTANCE); }
  public static PartyPrivacyMode getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<PartyPrivacyMode> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<PartyPrivacyMode, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean getLocked() { return instance.getLocked(); }
    public Builder setLocked(boolean value) { copyOnWrite(); instance.setLocked(value); return this; }
  }
}
