package live.bunch.app.session.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FriendStatusChanged extends
        GeneratedMessageLite<
                FriendStatusChanged, FriendStatusChanged.Builder> implements
        MessageLiteOrBuilder {
    private FriendStatusChanged() {
    }

    public static final int FRIEND_ACCOUNT_ID_FIELD_NUMBER = 1;
    private live.bunch.model.v1.AccountId friendAccountId_;

    public live.bunch.model.v1.AccountId getFriendAccountId() {
        return friendAccountId_ == null
                ? live.bunch.model.v1.AccountId.getDefaultInstance()
                : friendAccountId_;
    }

    public static final int STATUS_UPDATE_FIELD_NUMBER = 2;
    private live.bunch.model.v1.AccountStatusUpdate statusUpdate_;

    public boolean hasStatusUpdate() {
        return statusUpdate_ != null;
    }

    public live.bunch.model.v1.AccountStatusUpdate getStatusUpdate() {
        return statusUpdate_ == null
                ? live.bunch.model.v1.AccountStatusUpdate.getDefaultInstance()
                : statusUpdate_;
    }

    public static live.bunch.app.session.v2.FriendStatusChanged getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FriendStatusChanged, FriendStatusChanged.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FriendStatusChanged();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "friendAccountId_",
                        "statusUpdate_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FriendStatusChanged> parser = PARSER;
                if (parser == null) {
                    synchronized (FriendStatusChanged.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<FriendStatusChanged>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final live.bunch.app.session.v2.FriendStatusChanged DEFAULT_INSTANCE;
    private static volatile Parser<FriendStatusChanged> PARSER;

    static {
        FriendStatusChanged friendStatusChanged = new FriendStatusChanged();
        GeneratedMessageLite.registerDefaultInstance(FriendStatusChanged.class, friendStatusChanged);
        DEFAULT_INSTANCE = friendStatusChanged;
    }

}
