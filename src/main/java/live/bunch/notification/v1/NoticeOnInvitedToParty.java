package live.bunch.notification.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AccountId;
import live.bunch.model.v1.PartyId;

public final class NoticeOnInvitedToParty extends GeneratedMessageLite<NoticeOnInvitedToParty, NoticeOnInvitedToParty.Builder> implements MessageLiteOrBuilder {
    public static final int ACCOUNT_ID_FIELD_NUMBER = 10;
    public static final int BASIC_FIELD_NUMBER = 1;
    private static final NoticeOnInvitedToParty DEFAULT_INSTANCE = new NoticeOnInvitedToParty();
    private static volatile Parser<NoticeOnInvitedToParty> PARSER;
    public static final int PARTY_ID_FIELD_NUMBER = 11;
    private AccountId accountId_;
    private BasicNotification basic_;
    private PartyId partyId_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NoticeOnInvitedToParty, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(NoticeOnInvitedToParty.DEFAULT_INSTANCE);
        }
    }

    private NoticeOnInvitedToParty() {
    }

    public AccountId getAccountId() {
        AccountId accountId = this.accountId_;
        return accountId == null ? AccountId.getDefaultInstance() : accountId;
    }

    public PartyId getPartyId() {
        PartyId partyId = this.partyId_;
        return partyId == null ? PartyId.getDefaultInstance() : partyId;
    }

    public static NoticeOnInvitedToParty getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeOnInvitedToParty();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"basic_", "accountId_", "partyId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u000b\u0003\u0000\u0000\u0000\u0001\t\n\t\u000b\t", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NoticeOnInvitedToParty> parser = PARSER;
                if (parser == null) {
                    synchronized (NoticeOnInvitedToParty.class) {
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
        GeneratedMessageLite.registerDefaultInstance(NoticeOnInvitedToParty.class, DEFAULT_INSTANCE);
    }
}
