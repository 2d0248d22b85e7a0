package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PoseId extends GeneratedMessageLite<PoseId, PoseId.Builder> implements MessageLiteOrBuilder {
  private PoseId() {}
  private String id_ = "";
  public String getId() { return id_; }
  private void setId(String value) { value.getClass(); id_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new PoseId(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "id_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<PoseId> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (PoseId.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<PoseId>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final PoseId DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new PoseId(); GeneratedMessageLite.registerDefaultInstance(PoseId.class, DEFAULT_INSTANCE); }
  public static PoseId getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<PoseId> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<PoseId, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getId() { return instance.getId(); }
    public Builder setId(String value) { copyOnWrite(); instance.setId(value); return this; }
  }
}
