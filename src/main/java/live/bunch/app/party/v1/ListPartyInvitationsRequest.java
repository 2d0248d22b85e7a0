package live.bunch.app.party.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.app.party.v1.ListPartyInvitationsRequest}
 */
public final class ListPartyInvitationsRequest extends
    GeneratedMessageLite<ListPartyInvitationsRequest, ListPartyInvitationsRequest.Builder> implements
    MessageLiteOrBuilder {
  private ListPartyInvitationsRequest() {
  }

  /**
   * Protobuf type {@code live.bunch.app.party.v1.ListPartyInvitationsRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          live.bunch.app.party.v1.ListPartyInvitationsRequest, Builder> implements
      MessageLiteOrBuilder {
    // Construct using live.bunch.app.party.v1.ListPartyInvitationsRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.app.party.v1.ListPartyInvitationsRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.String info =
            "\u0000\u0000";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.party.v1.ListPartyInvitationsRequest> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.party.v1.ListPartyInvitationsRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.app.party.v1.ListPartyInvitationsRequest>(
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


  private static final live.bunch.app.party.v1.ListPartyInvitationsRequest DEFAULT_INSTANCE;

  static {
    ListPartyInvitationsRequest defaultInstance = new ListPartyInvitationsRequest();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ListPartyInvitationsRequest.class, defaultInstance);
  }

  public static live.bunch.app.party.v1.ListPartyInvitationsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ListPartyInvitationsRequest> PARSER;
}
