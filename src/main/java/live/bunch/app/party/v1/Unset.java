package live.bunch.app.party.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.app.party.v1.Unset}
 */
public final class Unset extends
    GeneratedMessageLite<Unset, Unset.Builder> implements
    MessageLiteOrBuilder {
  private Unset() {
  }

  /**
   * Protobuf type {@code live.bunch.app.party.v1.Unset}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          live.bunch.app.party.v1.Unset, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.app.party.v1.Unset();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\u0000\u0000";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.party.v1.Unset> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.party.v1.Unset.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.app.party.v1.Unset>(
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


  private static final live.bunch.app.party.v1.Unset DEFAULT_INSTANCE;
  static {
    Unset defaultInstance = new Unset();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Unset.class, defaultInstance);
  }

  public static live.bunch.app.party.v1.Unset getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Unset> PARSER;
}
