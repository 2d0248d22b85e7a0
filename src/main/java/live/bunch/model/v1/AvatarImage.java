package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AvatarImage extends GeneratedMessageLite<AvatarImage, AvatarImage.Builder> implements MessageLiteOrBuilder {
    public static final int AVATAR_ID_FIELD_NUMBER = 1;
    private static final AvatarImage DEFAULT_INSTANCE;
    private static volatile Parser<AvatarImage> PARSER = null;
    public static final int URL_FIELD_NUMBER = 2;
    private AvatarId avatarId_;
    private String url_ = "";

    private AvatarImage() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AvatarImage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AvatarImage.DEFAULT_INSTANCE);
        }
    }

    public AvatarId getAvatarId() {
        AvatarId avatarId = this.avatarId_;
        return avatarId == null ? AvatarId.getDefaultInstance() : avatarId;
    }

    public String getUrl() {
        return this.url_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<AvatarImage> parser = null;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AvatarImage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0208", new Object[]{"avatarId_", "url_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (AvatarImage.class) {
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

    public static AvatarImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        AvatarImage avatarImage = new AvatarImage();
        DEFAULT_INSTANCE = avatarImage;
        GeneratedMessageLite.registerDefaultInstance(AvatarImage.class, avatarImage);
    }
}
