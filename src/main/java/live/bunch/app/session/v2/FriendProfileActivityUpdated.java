package live.bunch.app.session.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FriendProfileActivityUpdated extends
        GeneratedMessageLite<
                FriendProfileActivityUpdated, FriendProfileActivityUpdated.Builder> implements
        MessageLiteOrBuilder {
    private FriendProfileActivityUpdated() {
    }

    public static final int FRIEND_ACCOUNT_ID_FIELD_NUMBER = 1;
    private live.bunch.model.v1.AccountId friendAccountId_;

    public live.bunch.model.v1.AccountId getFriendAccountId() {
        return friendAccountId_ == null
                ? live.bunch.model.v1.AccountId.getDefaultInstance()
                : friendAccountId_;
    }

    public static final int PROFILE_ACTIVITY_UPDATE_FIELD_NUMBER = 2;
    private live.bunch.model.v1.ProfileActivityUpdate profileActivityUpdate_;

    public boolean hasProfileActivityUpdate() {
        return profileActivityUpdate_ != null;
    }

    public live.bunch.model.v1.ProfileActivityUpdate getProfileActivityUpdate() {
        return profileActivityUpdate_ == null
                ? live.bunch.model.v1.ProfileActivityUpdate.getDefaultInstance()
                : profileActivityUpdate_;
    }

    public static live.bunch.app.session.v2.FriendProfileActivityUpdated getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FriendProfileActivityUpdated, FriendProfileActivityUpdated.Builder> implements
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
                return new FriendProfileActivityUpdated();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "friendAccountId_",
                        "profileActivityUpdate_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FriendProfileActivityUpdated> parser = PARSER;
                if (parser == null) {
                    synchronized (FriendProfileActivityUpdated.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<FriendProfileActivityUpdated>(DEFAULT_INSTANCE);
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


    private static final live.bunch.app.session.v2.FriendProfileActivityUpdated DEFAULT_INSTANCE;
    private static volatile Parser<FriendProfileActivityUpdated> PARSER;

    static {
        FriendProfileActivityUpdated friendProfileActivityUpdated = new FriendProfileActivityUpdated();
        GeneratedMessageLite.registerDefaultInstance(FriendProfileActivityUpdated.class, friendProfileActivityUpdated);
        DEFAULT_INSTANCE = friendProfileActivityUpdated;
    }

}
