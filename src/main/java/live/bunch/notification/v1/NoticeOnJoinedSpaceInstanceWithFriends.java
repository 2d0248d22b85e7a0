package live.bunch.notification.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

import live.bunch.model.v1.AccountId;

public final class NoticeOnJoinedSpaceInstanceWithFriends extends GeneratedMessageLite<NoticeOnJoinedSpaceInstanceWithFriends, NoticeOnJoinedSpaceInstanceWithFriends.Builder> implements MessageLiteOrBuilder {
    private static final NoticeOnJoinedSpaceInstanceWithFriends DEFAULT_INSTANCE;
    private static volatile Parser<NoticeOnJoinedSpaceInstanceWithFriends> PARSER;
    public static final int BASIC_FIELD_NUMBER = 1;
    private BasicNotification basic_;
    public static final int ACCOUNT_IDS_FIELD_NUMBER = 10;
    private Internal.ProtobufList<AccountId> accountIds_ = GeneratedMessageLite.emptyProtobufList();
    public static final int MORE_FRIENDS_FIELD_NUMBER = 11;
    private boolean moreFriends_;

    private NoticeOnJoinedSpaceInstanceWithFriends() {
    }

    public List<AccountId> getAccountIdsList() {
        return this.accountIds_;
    }

    public boolean getMoreFriends() {
        return this.moreFriends_;
    }

    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeOnJoinedSpaceInstanceWithFriends();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "basic_",
                        "accountIds_",
                        AccountId.class,
                        "moreFriends_",
                };
                // Encoded field layout read by the protobuf lite runtime.
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u000b\u0003\u0000\u0001\u0000\u0001\t\n\u001b\u000b" +
                                "\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<NoticeOnJoinedSpaceInstanceWithFriends> parser = PARSER;
                if (parser == null) {
                    synchronized (NoticeOnJoinedSpaceInstanceWithFriends.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    static {
        DEFAULT_INSTANCE = new NoticeOnJoinedSpaceInstanceWithFriends();
        GeneratedMessageLite.registerDefaultInstance(NoticeOnJoinedSpaceInstanceWithFriends.class,
                DEFAULT_INSTANCE);
    }

    public static NoticeOnJoinedSpaceInstanceWithFriends getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NoticeOnJoinedSpaceInstanceWithFriends, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
