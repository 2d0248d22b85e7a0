package live.bunch.notification.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AccountId;
import live.bunch.model.v1.ClubId;

public final class NoticeOnInvitedToClub extends GeneratedMessageLite<NoticeOnInvitedToClub, NoticeOnInvitedToClub.Builder> implements MessageLiteOrBuilder {
    public static final int BASIC_FIELD_NUMBER = 1;
    public static final int CLUB_ID_FIELD_NUMBER = 3;
    private static final NoticeOnInvitedToClub DEFAULT_INSTANCE = new NoticeOnInvitedToClub();
    public static final int INVITING_ACCOUNT_ID_FIELD_NUMBER = 2;
    private static volatile Parser<NoticeOnInvitedToClub> PARSER;
    private BasicNotification basic_;
    private ClubId clubId_;
    private AccountId invitingAccountId_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NoticeOnInvitedToClub, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(NoticeOnInvitedToClub.DEFAULT_INSTANCE);
        }
    }

    private NoticeOnInvitedToClub() {
    }

    public AccountId getInvitingAccountId() {
        AccountId accountId = this.invitingAccountId_;
        return accountId == null ? AccountId.getDefaultInstance() : accountId;
    }

    public ClubId getClubId() {
        ClubId clubId = this.clubId_;
        return clubId == null ? ClubId.getDefaultInstance() : clubId;
    }

    public static NoticeOnInvitedToClub getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeOnInvitedToClub();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"basic_", "invitingAccountId_", "clubId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NoticeOnInvitedToClub> parser = PARSER;
                if (parser == null) {
                    synchronized (NoticeOnInvitedToClub.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(NoticeOnInvitedToClub.class, DEFAULT_INSTANCE);
    }
}
