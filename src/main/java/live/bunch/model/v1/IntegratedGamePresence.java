package live.bunch.model.v1;

public final class IntegratedGamePresence extends com.google.protobuf.GeneratedMessageLite<IntegratedGamePresence, IntegratedGamePresence.Builder> implements com.google.protobuf.MessageLiteOrBuilder {

  public static final int GAME_KEY_FIELD_NUMBER = 1;
  private live.bunch.model.v1.GameKey gameKey_;

  private IntegratedGamePresence() {}

  public live.bunch.model.v1.GameKey getGameKey() {
    return gameKey_ == null ? live.bunch.model.v1.GameKey.getDefaultInstance() : gameKey_;
  }


  @Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.model.v1.IntegratedGamePresence();
      }
      case NEW_BUILDER: {
        return new live.bunch.model.v1.IntegratedGamePresence.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "gameKey_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.model.v1.IntegratedGamePresence> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.model.v1.IntegratedGamePresence.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.model.v1.IntegratedGamePresence>(
                  DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }

  private static final live.bunch.model.v1.IntegratedGamePresence DEFAULT_INSTANCE;
  static {
    IntegratedGamePresence defaultInstance = new IntegratedGamePresence();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      IntegratedGamePresence.class, defaultInstance);
  }

  public static live.bunch.model.v1.IntegratedGamePresence getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<IntegratedGamePresence> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.model.v1.IntegratedGamePresence, live.bunch.model.v1.IntegratedGamePresence.Builder>
          implements com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
