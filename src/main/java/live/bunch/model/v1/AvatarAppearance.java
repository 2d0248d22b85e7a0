package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AvatarAppearance extends GeneratedMessageLite<AvatarAppearance, AvatarAppearance.Builder> implements MessageLiteOrBuilder{
    private AvatarAppearance() {
    }
    private static final AvatarAppearance DEFAULT_INSTANCE;
    public static final int APPEARANCE_V1_FIELD_NUMBER = 1;
    private static volatile Parser<AvatarAppearance> PARSER = null;
    private int appearanceKindCase_ = 0;
    private Object appearanceKind_;

    public boolean hasAppearanceV1() {
        return this.appearanceKindCase_ == 1;
    }

    public AppearanceV1 getAppearanceV1() {
        if (this.appearanceKindCase_ == 1) {
            return (AppearanceV1) this.appearanceKind_;
        }
        return AppearanceV1.getDefaultInstance();
    }

    private void setAppearanceV1(AppearanceV1 value) {
        value.getClass();
        this.appearanceKind_ = value;
        this.appearanceKindCase_ = 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AvatarAppearance, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AvatarAppearance.DEFAULT_INSTANCE);
        }

        public Builder setAppearanceV1(AppearanceV1 value) {
            copyOnWrite();
            ((AvatarAppearance) this.instance).setAppearanceV1(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AvatarAppearance();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "appearanceKind_",
                        "appearanceKindCase_",
                        AppearanceV1.class,
                };
                String info =
                        "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001" +
                                "<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (AvatarAppearance.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AvatarAppearance getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        AvatarAppearance defaultInstance = new AvatarAppearance();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AvatarAppearance.class, defaultInstance);
    }
}
