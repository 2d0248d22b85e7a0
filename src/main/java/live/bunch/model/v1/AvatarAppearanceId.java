package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AvatarAppearanceId extends GeneratedMessageLite<AvatarAppearanceId, AvatarAppearanceId.Builder> implements MessageLiteOrBuilder {
    private static final AvatarAppearanceId DEFAULT_INSTANCE = new AvatarAppearanceId();
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<AvatarAppearanceId> PARSER;
    private String id_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AvatarAppearanceId.class, DEFAULT_INSTANCE);
    }

    private AvatarAppearanceId() {
    }

    public String getId() {
        return this.id_;
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AvatarAppearanceId();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"id_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AvatarAppearanceId> parser = PARSER;
                if (parser == null) {
                    synchronized (AvatarAppearanceId.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<AvatarAppearanceId, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AvatarAppearanceId.DEFAULT_INSTANCE);
        }
    }

    public static AvatarAppearanceId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
