package live.bunch.model.v1;

@java.lang.Deprecated
public final class HotPotatoExperience extends com.google.protobuf.GeneratedMessageLite<HotPotatoExperience, HotPotatoExperience.Builder> implements com.google.protobuf.MessageLiteOrBuilder {

  public static final int MIN_CAPACITY_FIELD_NUMBER = 1;
  private int minCapacity_;

  private HotPotatoExperience() {}

  @Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.model.v1.HotPotatoExperience();
      }
      case NEW_BUILDER: {
        return new live.bunch.model.v1.HotPotatoExperience.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "minCapacity_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.model.v1.HotPotatoExperience> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.model.v1.HotPotatoExperience.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.model.v1.HotPotatoExperience>(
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

  private static final HotPotatoExperience DEFAULT_INSTANCE;
  static {
    HotPotatoExperience defaultInstance = new HotPotatoExperience();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      HotPotatoExperience.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<HotPotatoExperience> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.model.v1.HotPotatoExperience, live.bunch.model.v1.HotPotatoExperience.Builder>
          implements com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
