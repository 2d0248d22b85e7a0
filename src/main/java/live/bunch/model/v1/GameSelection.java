package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GameSelection extends GeneratedMessageLite<GameSelection, GameSelection.Builder> implements MessageLiteOrBuilder {
  private GameSelection() {}
  private GameKey gameKey_;
  public boolean hasGameKey() { return gameKey_ != null; }
  public GameKey getGameKey() { return gameKey_ == null ? GameKey.getDefaultInstance() : gameKey_; }
  private void setGameKey(GameKey value) { value.getClass(); gameKey_ = value; }
  private String gameSessionId_ = "";
  public String getGameSessionId() { return gameSessionId_; }
  private void setGameSessionId(String value) { value.getClass(); gameSessionId_ = value; }
  private AccountId gameHost_;
  public boolean hasGameHost() { return gameHost_ != null; }
  public AccountId getGameHost() { return gameHost_ == null ? AccountId.getDefaultInstance() : gameHost_; }
  private void setGameHost(AccountId value) { value.getClass(); gameHost_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new GameSelection(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "gameKey_", "gameSessionId_", "gameHost_", }; String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<GameSelection> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (GameSelection.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<GameSelection>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final GameSelection DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new GameSelection(); GeneratedMessageLite.registerDefaultInstance(GameSelection.class, DEFAULT_INSTANCE); }
  public static GameSelection getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<GameSelection> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<GameSelection, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasGameKey() { return instance.hasGameKey(); }
    public GameKey getGameKey() { return instance.getGameKey(); }
    public Builder setGameKey(GameKey value) { copyOnWrite(); instance.setGameKey(value); return this; }
    public String getGameSessionId() { return instance.getGameSessionId(); }
    public Builder setGameSessionId(String value) { copyOnWrite(); instance.setGameSessionId(value); return this; }
    public boolean hasGameHost() { return instance.hasGameHost(); }
    public AccountId getGameHost() { return instance.getGameHost(); }
    public Builder setGameHost(AccountId value) { copyOnWrite(); instance.setGameHost(value); return this; }
  }
}
