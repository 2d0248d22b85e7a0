package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import live.bunch.model.v1.PartyId;

public final class JoinSpaceInstanceByPartyIdRequest extends
    com.google.protobuf.GeneratedMessageLite<
        JoinSpaceInstanceByPartyIdRequest, JoinSpaceInstanceByPartyIdRequest.Builder> implements
    MessageLiteOrBuilder {
    public static final int PARTY_ID_FIELD_NUMBER = 1;
    private static final JoinSpaceInstanceByPartyIdRequest DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<JoinSpaceInstanceByPartyIdRequest>
        PARSER;
    private PartyId partyId_;

    static {
        DEFAULT_INSTANCE = new JoinSpaceInstanceByPartyIdRequest();
        GeneratedMessageLite.registerDefaultInstance(
            JoinSpaceInstanceByPartyIdRequest.class, DEFAULT_INSTANCE);
    }

    private JoinSpaceInstanceByPartyIdRequest() {
    }

    public static JoinSpaceInstanceByPartyIdRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setPartyId(PartyId value) {
        value.getClass();
        this.partyId_ = value;
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0,
        Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new JoinSpaceInstanceByPartyIdRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                    "partyId_",
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<JoinSpaceInstanceByPartyIdRequest> parser
                    = PARSER;
                if (parser == null) {
                    synchronized (JoinSpaceInstanceByPartyIdRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser
                                = new DefaultInstanceBasedParser<JoinSpaceInstanceByPartyIdRequest>(
                                DEFAULT_INSTANCE);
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            JoinSpaceInstanceByPartyIdRequest,
            Builder> implements
        MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setPartyId(PartyId value) {
            copyOnWrite();
            instance.setPartyId(value);
            return this;
        }
    }
}
