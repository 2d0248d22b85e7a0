package live.bunch.notification.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AccountId;

public final class NoticeOnFriendJoinedSpaceInstance extends GeneratedMessageLite<NoticeOnFriendJoinedSpaceInstance, NoticeOnFriendJoinedSpaceInstance.Builder> implements MessageLiteOrBuilder {
    public static final int ACCOUNT_ID_FIELD_NUMBER = 10;
    public static final int BASIC_FIELD_NUMBER = 1;
    private static final NoticeOnFriendJoinedSpaceInstance DEFAULT_INSTANCE = new NoticeOnFriendJoinedSpaceInstance();
    private static volatile Parser<NoticeOnFriendJoinedSpaceInstance> PARSER;
    private AccountId accountId_;
    private BasicNotification basic_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NoticeOnFriendJoinedSpaceInstance, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(NoticeOnFriendJoinedSpaceInstance.DEFAULT_INSTANCE);
        }
    }

    private NoticeOnFriendJoinedSpaceInstance() {
    }

    public AccountId getAccountId() {
        AccountId accountId = this.accountId_;
        return accountId == null ? AccountId.getDefaultInstance() : accountId;
    }

    public static NoticeOnFriendJoinedSpaceInstance getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeOnFriendJoinedSpaceInstance();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"basic_", "accountId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\n\u0002\u0000\u0000\u0000\u0001\t\n\t", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NoticeOnFriendJoinedSpaceInstance> parser = PARSER;
                if (parser == null) {
                    synchronized (NoticeOnFriendJoinedSpaceInstance.class) {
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
        GeneratedMessageLite.registerDefaultInstance(NoticeOnFriendJoinedSpaceInstance.class, DEFAULT_INSTANCE);
    }
}
