package live.bunch.notification.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AccountId;
import live.bunch.model.v1.ClubId;
import live.bunch.model.v1.ClubRole;

public final class NoticeOnClubRoleChanged extends GeneratedMessageLite<NoticeOnClubRoleChanged, NoticeOnClubRoleChanged.Builder> implements MessageLiteOrBuilder {
    public static final int ACCOUNT_ID_FIELD_NUMBER = 3;
    public static final int BASIC_FIELD_NUMBER = 1;
    public static final int CLUB_ID_FIELD_NUMBER = 2;
    private static final NoticeOnClubRoleChanged DEFAULT_INSTANCE = new NoticeOnClubRoleChanged();
    public static final int NEW_CLUB_ROLE_FIELD_NUMBER = 4;
    private static volatile Parser<NoticeOnClubRoleChanged> PARSER;
    private AccountId accountId_;
    private BasicNotification basic_;
    private ClubId clubId_;
    private int newClubRole_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NoticeOnClubRoleChanged, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(NoticeOnClubRoleChanged.DEFAULT_INSTANCE);
        }
    }

    private NoticeOnClubRoleChanged() {
    }

    public ClubId getClubId() {
        ClubId clubId = this.clubId_;
        return clubId == null ? ClubId.getDefaultInstance() : clubId;
    }

    public AccountId getAccountId() {
        AccountId accountId = this.accountId_;
        return accountId == null ? AccountId.getDefaultInstance() : accountId;
    }

    public ClubRole getNewClubRole() {
        ClubRole result = ClubRole.forNumber(this.newClubRole_);
        return result == null ? ClubRole.UNRECOGNIZED : result;
    }

    public static NoticeOnClubRoleChanged getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeOnClubRoleChanged();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"basic_", "clubId_", "accountId_", "newClubRole_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\f", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NoticeOnClubRoleChanged> parser = PARSER;
                if (parser == null) {
                    synchronized (NoticeOnClubRoleChanged.class) {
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
        GeneratedMessageLite.registerDefaultInstance(NoticeOnClubRoleChanged.class, DEFAULT_INSTANCE);
    }
}
