package live.bunch.app.session.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.Avatar;

public final class AvatarChanged extends GeneratedMessageLite<AvatarChanged, AvatarChanged.Builder> implements MessageLiteOrBuilder {
    public static final int AVATAR_FIELD_NUMBER = 1;
    private static final AvatarChanged DEFAULT_INSTANCE = new AvatarChanged();
    private static volatile Parser<AvatarChanged> PARSER;
    private Avatar avatar_;

    static {
        GeneratedMessageLite.registerDefaultInstance(AvatarChanged.class, DEFAULT_INSTANCE);
    }

    private AvatarChanged() {
    }

    public Avatar getAvatar() {
        Avatar avatar = this.avatar_;
        return avatar == null ? Avatar.getDefaultInstance() : avatar;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AvatarChanged, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AvatarChanged.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AvatarChanged();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"avatar_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AvatarChanged> parser = PARSER;
                if (parser == null) {
                    synchronized (AvatarChanged.class) {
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

    public static AvatarChanged getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
