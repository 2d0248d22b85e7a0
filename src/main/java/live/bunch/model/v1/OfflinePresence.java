package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OfflinePresence extends GeneratedMessageLite<OfflinePresence, OfflinePresence.Builder> implements MessageLiteOrBuilder {
  private OfflinePresence() {}
  private com.google.protobuf.Timestamp lastSeen_;
  public boolean hasLastSeen() { return lastSeen_ != null; }
  public com.google.protobuf.Timestamp getLastSeen() { return lastSeen_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : lastSeen_; }
  private void setLastSeen(com.google.protobuf.Timestamp value) { value.getClass(); lastSeen_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new OfflinePresence(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "lastSeen_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<OfflinePresence> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (OfflinePresence.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<OfflinePresence>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final OfflinePresence DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new OfflinePresence(); GeneratedMessageLite.registerDefaultInstance(OfflinePresence.class, DEFAULT_INSTANCE); }
  public static OfflinePresence getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<OfflinePresence> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<OfflinePresence, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasLastSeen() { return instance.hasLastSeen(); }
    public com.google.protobuf.Timestamp getLastSeen() { return instance.getLastSeen(); }
    public Builder setLastSeen(com.google.protobuf.Timestamp value) { copyOnWrite(); instance.setLastSeen(value); return this; }
  }
}
