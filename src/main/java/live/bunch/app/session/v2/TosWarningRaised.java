package live.bunch.app.session.v2;

import com.google.protobuf.GeneratedMessageLite;

public final class TosWarningRaised
        extends com.google.protobuf.GeneratedMessageLite<TosWarningRaised, TosWarningRaised.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
  private TosWarningRaised() {}

  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0,
          java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new TosWarningRaised();
        }
      case NEW_BUILDER:
        {
          return new TosWarningRaised.Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          java.lang.String info = "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, null);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          com.google.protobuf.Parser<TosWarningRaised> parser = PARSER;
          if (parser == null) {
            synchronized (TosWarningRaised.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<TosWarningRaised>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        {
          return (byte) 1;
        }
      case SET_MEMOIZED_IS_INITIALIZED:
        {
          return null;
        }
    }
    throw new UnsupportedOperationException();
  }

  private static final live.bunch.app.session.v2.TosWarningRaised DEFAULT_INSTANCE;

  static {
    TosWarningRaised defaultInstance = new TosWarningRaised();
    GeneratedMessageLite.registerDefaultInstance(TosWarningRaised.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile com.google.protobuf.Parser<TosWarningRaised> PARSER;

  public static final class Builder
          extends GeneratedMessageLite.Builder<TosWarningRaised, TosWarningRaised.Builder>
          implements com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
