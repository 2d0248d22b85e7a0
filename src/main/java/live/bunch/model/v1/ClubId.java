package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClubId extends GeneratedMessageLite<ClubId, ClubId.Builder> implements MessageLiteOrBuilder {
  private ClubId() {}
  private String id_ = "";
  public String getId() { return id_; }
  private void setId(String value) { value.getClass(); id_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new ClubId(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "id_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<ClubId> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (ClubId.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<ClubId>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final ClubId DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ClubId(); GeneratedMessageLite.registerDefaultInstance(ClubId.class, DEFAULT_INSTANCE); }
  public static ClubId getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<ClubId> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ClubId, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getId() { return instance.getId(); }
    public Builder setId(String value) { copyOnWrite(); instance.setId(value); return this; }
  }
}
