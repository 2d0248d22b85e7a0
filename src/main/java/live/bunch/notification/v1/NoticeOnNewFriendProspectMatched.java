package live.bunch.notification.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.FriendProspect;

public final class NoticeOnNewFriendProspectMatched extends GeneratedMessageLite<NoticeOnNewFriendProspectMatched, NoticeOnNewFriendProspectMatched.Builder> implements MessageLiteOrBuilder {
    private static final NoticeOnNewFriendProspectMatched DEFAULT_INSTANCE;
    private static volatile Parser<NoticeOnNewFriendProspectMatched> PARSER;
    public static final int BASIC_FIELD_NUMBER = 1;
    private BasicNotification basic_;
    public static final int FRIEND_PROSPECT_FIELD_NUMBER = 2;
    private FriendProspect friendProspect_;

    private NoticeOnNewFriendProspectMatched() {
    }

    public FriendProspect getFriendProspect() {
        return this.friendProspect_ == null ? FriendProspect.getDefaultInstance() : this.friendProspect_;
    }

    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeOnNewFriendProspectMatched();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "basic_",
                        "friendProspect_",
                };
                // Encoded field layout read by the protobuf lite runtime.
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<NoticeOnNewFriendProspectMatched> parser = PARSER;
                if (parser == null) {
                    synchronized (NoticeOnNewFriendProspectMatched.class) {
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
        DEFAULT_INSTANCE = new NoticeOnNewFriendProspectMatched();
        GeneratedMessageLite.registerDefaultInstance(NoticeOnNewFriendProspectMatched.class,
                DEFAULT_INSTANCE);
    }

    public static NoticeOnNewFriendProspectMatched getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NoticeOnNewFriendProspectMatched, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
