package live.bunch.app.club.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ListPendingInvitationsRequest extends
        GeneratedMessageLite<
                ListPendingInvitationsRequest, ListPendingInvitationsRequest.Builder>
        implements
        MessageLiteOrBuilder {
    private ListPendingInvitationsRequest() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = null;
                String info =
                        "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new ListPendingInvitationsRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ListPendingInvitationsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ListPendingInvitationsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ListPendingInvitationsRequest>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final ListPendingInvitationsRequest DEFAULT_INSTANCE;

    static {
        ListPendingInvitationsRequest defaultInstance = new ListPendingInvitationsRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ListPendingInvitationsRequest.class, defaultInstance);
    }

    public static ListPendingInvitationsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ListPendingInvitationsRequest> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListPendingInvitationsRequest, Builder>
            implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.club.v1.ListPendingInvitationsRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
