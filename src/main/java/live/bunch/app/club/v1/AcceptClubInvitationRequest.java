package live.bunch.app.club.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.ClubId;

public final class AcceptClubInvitationRequest extends GeneratedMessageLite<AcceptClubInvitationRequest, AcceptClubInvitationRequest.Builder> implements MessageLiteOrBuilder {
    public static final int CLUB_ID_FIELD_NUMBER = 2;
    private static final AcceptClubInvitationRequest DEFAULT_INSTANCE;
    private static volatile Parser<AcceptClubInvitationRequest> PARSER;
    private ClubId clubId_;

    private AcceptClubInvitationRequest() {
    }

    private void setClubId(ClubId clubId) {
        clubId.getClass();
        this.clubId_ = clubId;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AcceptClubInvitationRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\t", new Object[]{"clubId_"});
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AcceptClubInvitationRequest> cached = PARSER;

                Parser<AcceptClubInvitationRequest> parser = cached;
                if (cached == null) {
                    synchronized (AcceptClubInvitationRequest.class) {
                        Parser<AcceptClubInvitationRequest> current = PARSER;

                        parser = current;
                        if (current == null) {
                            Parser<AcceptClubInvitationRequest> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AcceptClubInvitationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AcceptClubInvitationRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AcceptClubInvitationRequest.DEFAULT_INSTANCE);
        }

        public Builder setClubId(ClubId clubId) {
            copyOnWrite();
            ((AcceptClubInvitationRequest) this.instance).setClubId(clubId);
            return this;
        }
    }

    public static AcceptClubInvitationRequest.Builder newBuilder() {
        return (AcceptClubInvitationRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        AcceptClubInvitationRequest instance = new AcceptClubInvitationRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AcceptClubInvitationRequest.class, instance);
    }
}
