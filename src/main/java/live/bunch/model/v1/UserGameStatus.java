package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UserGameStatus extends GeneratedMessageLite<UserGameStatus, UserGameStatus.Builder> implements MessageLiteOrBuilder {
  private UserGameStatus() {}
  private GameKey gameKey_;
  public boolean hasGameKey() { return gameKey_ != null; }
  public GameKey getGameKey() { return gameKey_ == null ? GameKey.getDefaultInstance() : gameKey_; }
  private void setGameKey(GameKey value) { value.getClass(); gameKey_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new UserGameStatus(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "gameKey_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<UserGameStatus> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (UserGameStatus.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<UserGameStatus>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final UserGameStatus DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new UserGameStatus(); GeneratedMessageLite.registerDefaultInstance(UserGameStatus.class, DEFAULT_INSTANCE); }
  public static UserGameStatus getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<UserGameStatus> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<UserGameStatus, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasGameKey() { return instance.hasGameKey(); }
    public GameKey getGameKey() { return instance.getGameKey(); }
    public Builder setGameKey(GameKey value) { copyOnWrite(); instance.setGameKey(value); return this; }
  }
}
