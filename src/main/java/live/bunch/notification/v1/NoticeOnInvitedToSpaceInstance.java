package live.bunch.notification.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AccountId;
import live.bunch.model.v1.SpaceInstanceId;

public final class NoticeOnInvitedToSpaceInstance extends GeneratedMessageLite<NoticeOnInvitedToSpaceInstance, NoticeOnInvitedToSpaceInstance.Builder> implements MessageLiteOrBuilder {
    public static final int ACCOUNT_ID_FIELD_NUMBER = 2;
    public static final int BASIC_FIELD_NUMBER = 1;
    private static final NoticeOnInvitedToSpaceInstance DEFAULT_INSTANCE = new NoticeOnInvitedToSpaceInstance();
    private static volatile Parser<NoticeOnInvitedToSpaceInstance> PARSER;
    public static final int SPACE_INSTANCE_ID_FIELD_NUMBER = 3;
    private AccountId accountId_;
    private BasicNotification basic_;
    private SpaceInstanceId spaceInstanceId_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NoticeOnInvitedToSpaceInstance, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(NoticeOnInvitedToSpaceInstance.DEFAULT_INSTANCE);
        }
    }

    private NoticeOnInvitedToSpaceInstance() {
    }

    public AccountId getAccountId() {
        AccountId accountId = this.accountId_;
        return accountId == null ? AccountId.getDefaultInstance() : accountId;
    }

    public SpaceInstanceId getSpaceInstanceId() {
        SpaceInstanceId spaceInstanceId = this.spaceInstanceId_;
        return spaceInstanceId == null ? SpaceInstanceId.getDefaultInstance() : spaceInstanceId;
    }

    public static NoticeOnInvitedToSpaceInstance getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeOnInvitedToSpaceInstance();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"basic_", "accountId_", "spaceInstanceId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NoticeOnInvitedToSpaceInstance> parser = PARSER;
                if (parser == null) {
                    synchronized (NoticeOnInvitedToSpaceInstance.class) {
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
        GeneratedMessageLite.registerDefaultInstance(NoticeOnInvitedToSpaceInstance.class, DEFAULT_INSTANCE);
    }
}
