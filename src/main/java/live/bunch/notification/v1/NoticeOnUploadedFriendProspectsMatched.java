package live.bunch.notification.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

import live.bunch.model.v1.FriendProspect;

public final class NoticeOnUploadedFriendProspectsMatched extends GeneratedMessageLite<NoticeOnUploadedFriendProspectsMatched, NoticeOnUploadedFriendProspectsMatched.Builder> implements MessageLiteOrBuilder {
    private static final NoticeOnUploadedFriendProspectsMatched DEFAULT_INSTANCE;
    private static volatile Parser<NoticeOnUploadedFriendProspectsMatched> PARSER;
    public static final int BASIC_FIELD_NUMBER = 1;
    private BasicNotification basic_;
    public static final int FRIEND_PROSPECT_FIELD_NUMBER = 2;
    private Internal.ProtobufList<FriendProspect> friendProspect_ = GeneratedMessageLite.emptyProtobufList();
    public static final int TOTAL_MATCHED_FIELD_NUMBER = 3;
    private int totalMatched_;

    private NoticeOnUploadedFriendProspectsMatched() {
    }

    public List<FriendProspect> getFriendProspectList() {
        return this.friendProspect_;
    }

    public int getTotalMatched() {
        return this.totalMatched_;
    }

    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeOnUploadedFriendProspectsMatched();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "basic_",
                        "friendProspect_",
                        FriendProspect.class,
                        "totalMatched_",
                };
                // Encoded field layout read by the protobuf lite runtime.
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\u001b\u0003" +
                                "\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<NoticeOnUploadedFriendProspectsMatched> parser = PARSER;
                if (parser == null) {
                    synchronized (NoticeOnUploadedFriendProspectsMatched.class) {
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
        DEFAULT_INSTANCE = new NoticeOnUploadedFriendProspectsMatched();
        GeneratedMessageLite.registerDefaultInstance(NoticeOnUploadedFriendProspectsMatched.class,
                DEFAULT_INSTANCE);
    }

    public static NoticeOnUploadedFriendProspectsMatched getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NoticeOnUploadedFriendProspectsMatched, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
