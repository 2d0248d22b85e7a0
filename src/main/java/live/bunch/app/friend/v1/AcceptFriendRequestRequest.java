package live.bunch.app.friend.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import live.bunch.model.v1.AccountId;

public final class AcceptFriendRequestRequest extends
        com.google.protobuf.GeneratedMessageLite<
                AcceptFriendRequestRequest, AcceptFriendRequestRequest.Builder> implements
        MessageLiteOrBuilder {
    private AcceptFriendRequestRequest() {
    }

    public static final int REQUESTOR_ACCOUNT_ID_FIELD_NUMBER = 1;
    private AccountId requestorAccountId_;

    // getClass() rejects a null value with a NullPointerException.
    private void setRequestorAccountId(AccountId value) {
        value.getClass();
        requestorAccountId_ = value;

    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AcceptFriendRequestRequest, Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.friend.v1.AcceptFriendRequestRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setRequestorAccountId(AccountId value) {
            copyOnWrite();
            instance.setRequestorAccountId(value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AcceptFriendRequestRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "requestorAccountId_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000" +
                                "\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AcceptFriendRequestRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (AcceptFriendRequestRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<AcceptFriendRequestRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final AcceptFriendRequestRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AcceptFriendRequestRequest();
        GeneratedMessageLite.registerDefaultInstance(AcceptFriendRequestRequest.class, DEFAULT_INSTANCE);
    }

    public static AcceptFriendRequestRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AcceptFriendRequestRequest> PARSER;
}
