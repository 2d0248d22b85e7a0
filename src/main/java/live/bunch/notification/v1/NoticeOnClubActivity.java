package live.bunch.notification.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

import live.bunch.model.v1.AccountId;
import live.bunch.model.v1.ClubId;

public final class NoticeOnClubActivity extends GeneratedMessageLite<NoticeOnClubActivity, NoticeOnClubActivity.Builder> implements MessageLiteOrBuilder {
    public static final int ACTIVE_ACCOUNT_IDS_FIELD_NUMBER = 4;
    public static final int BASIC_FIELD_NUMBER = 1;
    public static final int CLUB_ID_FIELD_NUMBER = 3;
    private static final NoticeOnClubActivity DEFAULT_INSTANCE = new NoticeOnClubActivity();
    private static volatile Parser<NoticeOnClubActivity> PARSER;
    private Internal.ProtobufList<AccountId> activeAccountIds_ = emptyProtobufList();
    private BasicNotification basic_;
    private ClubId clubId_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NoticeOnClubActivity, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(NoticeOnClubActivity.DEFAULT_INSTANCE);
        }
    }

    private NoticeOnClubActivity() {
    }

    public ClubId getClubId() {
        ClubId clubId = this.clubId_;
        return clubId == null ? ClubId.getDefaultInstance() : clubId;
    }

    public List<AccountId> getActiveAccountIdsList() {
        return this.activeAccountIds_;
    }

    public static NoticeOnClubActivity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeOnClubActivity();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"basic_", "clubId_", "activeAccountIds_", AccountId.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0004\u0003\u0000\u0001\u0000\u0001\t\u0003\t\u0004\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NoticeOnClubActivity> parser = PARSER;
                if (parser == null) {
                    synchronized (NoticeOnClubActivity.class) {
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
        GeneratedMessageLite.registerDefaultInstance(NoticeOnClubActivity.class, DEFAULT_INSTANCE);
    }
}
