package live.bunch.app.club.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.ClubId;

public final class ListInvitationsToClubRequest extends
        GeneratedMessageLite<
                ListInvitationsToClubRequest, ListInvitationsToClubRequest.Builder>
        implements
        MessageLiteOrBuilder {
    private ListInvitationsToClubRequest() {
    }

    public static final int CLUB_ID_FIELD_NUMBER = 2;
    private ClubId clubId_;

    private void setClubId(ClubId value) {
        // rejects null
        value.getClass();
        clubId_ = value;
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
                java.lang.Object[] objects = new java.lang.Object[]{
                        "clubId_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new ListInvitationsToClubRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ListInvitationsToClubRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ListInvitationsToClubRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ListInvitationsToClubRequest>(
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


    private static final ListInvitationsToClubRequest DEFAULT_INSTANCE;

    static {
        ListInvitationsToClubRequest defaultInstance = new ListInvitationsToClubRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ListInvitationsToClubRequest.class, defaultInstance);
    }

    public static ListInvitationsToClubRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ListInvitationsToClubRequest> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListInvitationsToClubRequest, Builder>
            implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.club.v1.ListInvitationsToClubRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setClubId(ClubId value) {
            copyOnWrite();
            instance.setClubId(value);
            return this;
        }

    }
}
