package live.bunch.app.avatar.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AvatarId;
import live.bunch.model.v1.AvatarImageCrop;

public final class UploadAvatarImageRequest extends GeneratedMessageLite<UploadAvatarImageRequest, UploadAvatarImageRequest.Builder> implements MessageLiteOrBuilder {
    public static final int AVATAR_ID_FIELD_NUMBER = 1;
    public static final int CONTENT_FIELD_NUMBER = 3;
    public static final int MIME_TYPE_FIELD_NUMBER = 2;
    public static final int AVATAR_IMAGE_CROP_FIELD_NUMBER = 4;
    private static final UploadAvatarImageRequest DEFAULT_INSTANCE;
    private static volatile Parser<UploadAvatarImageRequest> PARSER;
    private AvatarId avatarId_;
    private int mimeType_;
    private ByteString content_ = ByteString.EMPTY;
    private int avatarImageCrop_;

    private UploadAvatarImageRequest() {
    }

    private void setAvatarId(AvatarId value) {
        value.getClass();
        this.avatarId_ = value;
    }

    private void setMimeType(MimeType value) {
        this.mimeType_ = value.getNumber();
    }

    private void setContent(ByteString value) {
        value.getClass();
        this.content_ = value;
    }

    private void setAvatarImageCrop(AvatarImageCrop value) {
        this.avatarImageCrop_ = value.getNumber();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UploadAvatarImageRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\f\u0003\n\u0004\f", new Object[]{"avatarId_", "mimeType_", "content_", "avatarImageCrop_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UploadAvatarImageRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UploadAvatarImageRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser<UploadAvatarImageRequest> defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static UploadAvatarImageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UploadAvatarImageRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(UploadAvatarImageRequest.DEFAULT_INSTANCE);
        }

        public Builder setAvatarId(AvatarId value) {
            copyOnWrite();
            ((UploadAvatarImageRequest) this.instance).setAvatarId(value);
            return this;
        }

        public Builder setMimeType(MimeType value) {
            copyOnWrite();
            ((UploadAvatarImageRequest) this.instance).setMimeType(value);
            return this;
        }

        public Builder setContent(ByteString value) {
            copyOnWrite();
            ((UploadAvatarImageRequest) this.instance).setContent(value);
            return this;
        }

        public Builder setAvatarImageCrop(AvatarImageCrop value) {
            copyOnWrite();
            ((UploadAvatarImageRequest) this.instance).setAvatarImageCrop(value);
            return this;
        }
    }

    public enum MimeType implements Internal.EnumLite {
        MIME_TYPE_UNSPECIFIED(0),
        MIME_TYPE_PNG(1),
        MIME_TYPE_JPG(2),
        UNRECOGNIZED(-1);

        private static final Internal.EnumLiteMap<MimeType> internalValueMap = new Internal.EnumLiteMap<MimeType>() {
            @Override
            public MimeType findValueByNumber(int number) {
                return MimeType.forNumber(number);
            }
        };

        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static MimeType forNumber(int value2) {
            if (value2 == 0) {
                return MIME_TYPE_UNSPECIFIED;
            }
            if (value2 == 1) {
                return MIME_TYPE_PNG;
            }
            if (value2 != 2) {
                return null;
            }
            return MIME_TYPE_JPG;
        }

        private MimeType(int value2) {
            this.value = value2;
        }
    }

    static {
        UploadAvatarImageRequest defaultInstance = new UploadAvatarImageRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UploadAvatarImageRequest.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
