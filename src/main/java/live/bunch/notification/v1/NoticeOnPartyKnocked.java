package live.bunch.notification.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AccountId;
import live.bunch.model.v1.PartyId;

public final class NoticeOnPartyKnocked extends GeneratedMessageLite<NoticeOnPartyKnocked, NoticeOnPartyKnocked.Builder> implements MessageLiteOrBuilder {
    private static final NoticeOnPartyKnocked DEFAULT_INSTANCE;
    private static volatile Parser<NoticeOnPartyKnocked> PARSER;
    public static final int BASIC_FIELD_NUMBER = 1;
    private BasicNotification basic_;
    public static final int ACCOUNT_ID_FIELD_NUMBER = 10;
    private AccountId accountId_;
    public static final int PARTY_ID_FIELD_NUMBER = 11;
    private PartyId partyId_;

    private NoticeOnPartyKnocked() {
    }

    public AccountId getAccountId() {
        return this.accountId_ == null ? AccountId.getDefaultInstance() : this.accountId_;
    }

    public PartyId getPartyId() {
        return this.partyId_ == null ? PartyId.getDefaultInstance() : this.partyId_;
    }

    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeOnPartyKnocked();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "basic_",
                        "accountId_",
                        "partyId_",
                };
                // Encoded field layout read by the protobuf lite runtime.
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u000b\u0003\u0000\u0000\u0000\u0001\t\n\t\u000b\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<NoticeOnPartyKnocked> parser = PARSER;
                if (parser == null) {
                    synchronized (NoticeOnPartyKnocked.class) {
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
        DEFAULT_INSTANCE = new NoticeOnPartyKnocked();
        GeneratedMessageLite.registerDefaultInstance(NoticeOnPartyKnocked.class,
                DEFAULT_INSTANCE);
    }

    public static NoticeOnPartyKnocked getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NoticeOnPartyKnocked, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
