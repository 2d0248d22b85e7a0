package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClientAppVersion {
  private ClientAppVersion() {}
  public static final class Version extends GeneratedMessageLite<Version, Version.Builder> implements MessageLiteOrBuilder {
    private Version() {}
    private String version_ = "";
    public String getVersion() { return version_; }
    private void setVersion(String value) { value.getClass(); version_ = value; }
    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
    @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new Version(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "version_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<Version> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (Version.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<Version>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
    private static final Version DEFAULT_INSTANCE;
    static { DEFAULT_INSTANCE = new Version(); GeneratedMessageLite.registerDefaultInstance(Version.class, DEFAULT_INSTANCE); }
    public static Version getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile com.google.protobuf.Parser<Version> PARSER;
    public static final class Builder extends GeneratedMessageLite.Builder<Version, Builder> implements MessageLiteOrBuilder {
      private Builder() { super(DEFAULT_INSTANCE); }
      public String getVersion() { return instance.getVersion(); }
      public Builder setVersion(String value) { copyOnWrite(); instance.setVersion(value); return this; }
    }
  }
}
