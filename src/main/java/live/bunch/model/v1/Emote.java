package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Emote extends GeneratedMessageLite<Emote, Emote.Builder> implements MessageLiteOrBuilder {
    public static final int ICON_URL_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MODEL_ID_FIELD_NUMBER = 3;
    private static volatile Parser<Emote> PARSER;
    private static final Emote DEFAULT_INSTANCE = new Emote();
    private IconUrl iconUrl_;
    private EmoteId id_;
    private AssetId modelId_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Emote.class, DEFAULT_INSTANCE);
    }

    private Emote() {
    }

    public EmoteId getId() {
        EmoteId emoteId = this.id_;
        return emoteId == null ? EmoteId.getDefaultInstance() : emoteId;
    }

    public IconUrl getIconUrl() {
        IconUrl iconUrl = this.iconUrl_;
        return iconUrl == null ? IconUrl.getDefaultInstance() : iconUrl;
    }

    public AssetId getModelId() {
        AssetId assetId = this.modelId_;
        return assetId == null ? AssetId.getDefaultInstance() : assetId;
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Emote();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t", new Object[]{"id_", "iconUrl_", "modelId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Emote> parser = PARSER;
                if (parser == null) {
                    synchronized (Emote.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<Emote, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Emote.DEFAULT_INSTANCE);
        }
    }
}
