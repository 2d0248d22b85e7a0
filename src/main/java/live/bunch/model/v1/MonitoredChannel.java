package live.bunch.model.v1;

public final class MonitoredChannel extends com.google.protobuf.GeneratedMessageLite<MonitoredChannel, MonitoredChannel.Builder> implements com.google.protobuf.MessageLiteOrBuilder {

  private int channelIdCase_ = 0;
  private Object channelId_;

  public static final int PARTY_ID_FIELD_NUMBER = 1;

  public static final int SPACE_INSTANCE_ID_FIELD_NUMBER = 2;

  private MonitoredChannel() {}

  @Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.model.v1.MonitoredChannel();
      }
      case NEW_BUILDER: {
        return new live.bunch.model.v1.MonitoredChannel.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "channelId_",
            "channelIdCase_",
            live.bunch.model.v1.PartyId.class,
            live.bunch.model.v1.SpaceInstanceId.class,
          };
          String info =
              "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.model.v1.MonitoredChannel> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.model.v1.MonitoredChannel.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.model.v1.MonitoredChannel>(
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

  private static final MonitoredChannel DEFAULT_INSTANCE;
  static {
    MonitoredChannel defaultInstance = new MonitoredChannel();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      MonitoredChannel.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<MonitoredChannel> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.model.v1.MonitoredChannel, live.bunch.model.v1.MonitoredChannel.Builder>
          implements com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
