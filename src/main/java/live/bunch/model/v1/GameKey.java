package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GameKey extends GeneratedMessageLite<GameKey, GameKey.Builder> implements MessageLiteOrBuilder {
  private GameKey() {}
  private String key_ = "";
  public String getKey() { return key_; }
  private void setKey(String value) { value.getClass(); key_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new GameKey(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "key_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<GameKey> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (GameKey.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<GameKey>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final GameKey DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new GameKey(); GeneratedMessageLite.registerDefaultInstance(GameKey.class, DEFAULT_INSTANCE); }
  public static GameKey getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<GameKey> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<GameKey, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getKey() { return instance.getKey(); }
    public Builder setKey(String value) { copyOnWrite(); instance.setKey(value); return this; }
  }
}
