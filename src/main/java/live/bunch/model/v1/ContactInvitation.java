package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ContactInvitation extends GeneratedMessageLite<ContactInvitation, ContactInvitation.Builder> implements MessageLiteOrBuilder {
    public static final int CONTACT_ID_FIELD_NUMBER = 1;
    private static final ContactInvitation DEFAULT_INSTANCE = new ContactInvitation();
    private static volatile Parser<ContactInvitation> PARSER = null;
    public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
    private String contactId_ = "";
    private PhoneNumber phoneNumber_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ContactInvitation.class, DEFAULT_INSTANCE);
    }

    private ContactInvitation() {
    }

    private void setContactId(String value) {
        value.getClass();
        this.contactId_ = value;
    }

    private void setPhoneNumber(PhoneNumber value) {
        value.getClass();
        this.phoneNumber_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ContactInvitation();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\t", new Object[]{"contactId_", "phoneNumber_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ContactInvitation> parser = PARSER;
                if (parser == null) {
                    synchronized (ContactInvitation.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<ContactInvitation, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ContactInvitation.DEFAULT_INSTANCE);
        }

        public Builder setContactId(String value) {
            copyOnWrite();
            ((ContactInvitation) this.instance).setContactId(value);
            return this;
        }

        public Builder setPhoneNumber(PhoneNumber value) {
            copyOnWrite();
            ((ContactInvitation) this.instance).setPhoneNumber(value);
            return this;
        }
    }
}
