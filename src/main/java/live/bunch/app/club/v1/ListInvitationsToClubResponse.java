package live.bunch.app.club.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ListInvitationsToClubResponse extends
        GeneratedMessageLite<
                ListInvitationsToClubResponse, ListInvitationsToClubResponse.Builder>
        implements
        MessageLiteOrBuilder {
    private ListInvitationsToClubResponse() {
        invitations_ = emptyProtobufList();
    }

    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;

    public static final int INVITATIONS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<ClubInvitation> invitations_;

    public List<ClubInvitation> getInvitationsList() {
        return invitations_;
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
                java.lang.Object[] objects = new java.lang.Object[]{
                        "result_",
                        "invitations_",
                        ClubInvitation.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new ListInvitationsToClubResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ListInvitationsToClubResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListInvitationsToClubResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ListInvitationsToClubResponse>(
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


    private static final ListInvitationsToClubResponse DEFAULT_INSTANCE;

    static {
        ListInvitationsToClubResponse defaultInstance = new ListInvitationsToClubResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ListInvitationsToClubResponse.class, defaultInstance);
    }

    public static ListInvitationsToClubResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ListInvitationsToClubResponse> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListInvitationsToClubResponse, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
