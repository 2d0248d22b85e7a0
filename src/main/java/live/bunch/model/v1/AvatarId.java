package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AvatarId extends GeneratedMessageLite<AvatarId, AvatarId.Builder> implements MessageLiteOrBuilder {
    private static final AvatarId DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<AvatarId> PARSER;
    private String id_ = "";

    private AvatarId() {
    }

    public String getId() {
        return this.id_;
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AvatarId, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AvatarId.DEFAULT_INSTANCE);
        }

        public Builder setId(String value) {
            copyOnWrite();
            ((AvatarId) this.instance).setId(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<AvatarId> parser = null;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AvatarId();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"id_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (AvatarId.class) {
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

    public static AvatarId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        AvatarId avatarId = new AvatarId();
        DEFAULT_INSTANCE = avatarId;
        GeneratedMessageLite.registerDefaultInstance(AvatarId.class, avatarId);
    }
}
