package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmoteId extends GeneratedMessageLite<EmoteId, EmoteId.Builder> implements MessageLiteOrBuilder {
    private static final EmoteId DEFAULT_INSTANCE = new EmoteId();
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<EmoteId> PARSER;
    private String id_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(EmoteId.class, DEFAULT_INSTANCE);
    }

    private EmoteId() {
    }

    public String getId() {
        return this.id_;
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EmoteId();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"id_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EmoteId> parser = PARSER;
                if (parser == null) {
                    synchronized (EmoteId.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<EmoteId, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(EmoteId.DEFAULT_INSTANCE);
        }

        public String getId() {

            return instance.getId();

        }


        public Builder setId(String value) {
            copyOnWrite();
            ((EmoteId) this.instance).setId(value);
            return this;
        }
    }

    public static EmoteId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
