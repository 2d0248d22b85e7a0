package live.bunch.app.avatar.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AvatarAppearance;
import live.bunch.model.v1.AvatarId;
import live.bunch.model.v1.SetCurrent;

public final class UpdateAvatarRequest extends GeneratedMessageLite<UpdateAvatarRequest, UpdateAvatarRequest.Builder> implements MessageLiteOrBuilder {
    public static final int APPEARANCE_FIELD_NUMBER = 2;
    public static final int AVATAR_ID_FIELD_NUMBER = 1;
    public static final int IS_CURRENT_FIELD_NUMBER = 3;
    private static final UpdateAvatarRequest DEFAULT_INSTANCE;
    private static volatile Parser<UpdateAvatarRequest> PARSER;
    private AvatarAppearance appearance_;
    private AvatarId avatarId_;
    private SetCurrent isCurrent_;

    private UpdateAvatarRequest() {
    }

    private void setAvatarId(AvatarId value) {
        value.getClass();
        this.avatarId_ = value;
    }

    private void setAppearance(AvatarAppearance value) {
        value.getClass();
        this.appearance_ = value;
    }

    private void setIsCurrent(SetCurrent value) {
        value.getClass();
        this.isCurrent_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateAvatarRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t", new Object[]{"avatarId_", "appearance_", "isCurrent_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpdateAvatarRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateAvatarRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser<UpdateAvatarRequest> defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static UpdateAvatarRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateAvatarRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(UpdateAvatarRequest.DEFAULT_INSTANCE);
        }

        public Builder setAvatarId(AvatarId value) {
            copyOnWrite();
            ((UpdateAvatarRequest) this.instance).setAvatarId(value);
            return this;
        }

        public Builder setAppearance(AvatarAppearance value) {
            copyOnWrite();
            ((UpdateAvatarRequest) this.instance).setAppearance(value);
            return this;
        }

        public Builder setIsCurrent(SetCurrent value) {
            copyOnWrite();
            ((UpdateAvatarRequest) this.instance).setIsCurrent(value);
            return this;
        }
    }

    static {
        UpdateAvatarRequest defaultInstance = new UpdateAvatarRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UpdateAvatarRequest.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
