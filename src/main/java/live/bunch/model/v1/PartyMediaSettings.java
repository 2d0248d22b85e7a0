package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PartyMediaSettings extends GeneratedMessageLite<PartyMediaSettings, PartyMediaSettings.Builder> implements MessageLiteOrBuilder {
  private PartyMediaSettings() {}
  private boolean microphoneDisabled_;
  public boolean getMicrophoneDisabled() { return microphoneDisabled_; }
  private void setMicrophoneDisabled(boolean value) { microphoneDisabled_ = value; }
  private boolean cameraDisabled_;
  public boolean getCameraDisabled() { return cameraDisabled_; }
  private void setCameraDisabled(boolean value) { cameraDisabled_ = value; }
  private boolean muteOthers_;
  public boolean getMuteOthers() { return muteOthers_; }
  private void setMuteOthers(boolean value) { muteOthers_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new PartyMediaSettings(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "microphoneDisabled_", "cameraDisabled_", "muteOthers_", }; String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<PartyMediaSettings> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (PartyMediaSettings.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<PartyMediaSettings>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final PartyMediaSettings DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new PartyMediaSettings(); GeneratedMessageLite.registerDefaultInstance(PartyMediaSettings.class, DEFAULT_INSTANCE); }
  public static PartyMediaSettings getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<PartyMediaSettings> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<PartyMediaSettings, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean getMicrophoneDisabled() { return instance.getMicrophoneDisabled(); }
    public Builder setMicrophoneDisabled(boolean value) { copyOnWrite(); instance.setMicrophoneDisabled(value); return this; }
    public boolean getCameraDisabled() { return instance.getCameraDisabled(); }
    public Builder setCameraDisabled(boolean value) { copyOnWrite(); instance.setCameraDisabled(value); return this; }
    public boolean getMuteOthers() { return instance.getMuteOthers(); }
    public Builder setMuteOthers(boolean value) { copyOnWrite(); instance.setMuteOthers(value); return this; }
  }
}
