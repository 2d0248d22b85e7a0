package live.bunch.app.profile.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class GetRecentlyLaunchedGamesRequest extends
    com.google.protobuf.GeneratedMessageLite<
        GetRecentlyLaunchedGamesRequest, GetRecentlyLaunchedGamesRequest.Builder>
    implements MessageLiteOrBuilder {
  private GetRecentlyLaunchedGamesRequest() {
    accountIds_ = emptyProtobufList();
  }

  public static final int ACCOUNT_IDS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<live.bunch.model.v1.AccountId> accountIds_;

  private void ensureAccountIdsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<live.bunch.model.v1.AccountId> tmp = accountIds_;
    if (!tmp.isModifiable()) {
      accountIds_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
   }

  private void addAllAccountIds(
      Iterable<? extends live.bunch.model.v1.AccountId> values) {
    ensureAccountIdsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(values, accountIds_);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          GetRecentlyLaunchedGamesRequest, Builder>
      implements MessageLiteOrBuilder {
    // Construct using live.bunch.app.profile.v1.GetRecentlyLaunchedGamesRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder addAllAccountIds(
        Iterable<? extends live.bunch.model.v1.AccountId> values) {
      copyOnWrite();
      instance.addAllAccountIds(values);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetRecentlyLaunchedGamesRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "accountIds_",
            live.bunch.model.v1.AccountId.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetRecentlyLaunchedGamesRequest> parser = PARSER;
        if (parser == null) {
          synchronized (GetRecentlyLaunchedGamesRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetRecentlyLaunchedGamesRequest>(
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


  private static final GetRecentlyLaunchedGamesRequest DEFAULT_INSTANCE;
  static {
    GetRecentlyLaunchedGamesRequest defaultInstance = new GetRecentlyLaunchedGamesRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetRecentlyLaunchedGamesRequest.class, defaultInstance);
  }

  public static GetRecentlyLaunchedGamesRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetRecentlyLaunchedGamesRequest> PARSER;

}
