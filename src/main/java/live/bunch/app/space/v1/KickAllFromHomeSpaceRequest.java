package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class KickAllFromHomeSpaceRequest extends
    GeneratedMessageLite<
        KickAllFromHomeSpaceRequest,
        KickAllFromHomeSpaceRequest.Builder> implements
    MessageLiteOrBuilder {
  private KickAllFromHomeSpaceRequest() {
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KickAllFromHomeSpaceRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<KickAllFromHomeSpaceRequest> parser = PARSER;
        if (parser == null) {
          synchronized (KickAllFromHomeSpaceRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<KickAllFromHomeSpaceRequest>(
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


  private static final KickAllFromHomeSpaceRequest DEFAULT_INSTANCE;
  static {
    KickAllFromHomeSpaceRequest defaultInstance = new KickAllFromHomeSpaceRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      KickAllFromHomeSpaceRequest.class, defaultInstance);
  }

  public static KickAllFromHomeSpaceRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<KickAllFromHomeSpaceRequest> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        KickAllFromHomeSpaceRequest, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
