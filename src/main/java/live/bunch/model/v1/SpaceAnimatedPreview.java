package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SpaceAnimatedPreview extends GeneratedMessageLite<SpaceAnimatedPreview, SpaceAnimatedPreview.Builder> implements MessageLiteOrBuilder {
    private static final SpaceAnimatedPreview DEFAULT_INSTANCE;
    private static volatile Parser<SpaceAnimatedPreview> PARSER;
    public static final int URL_FIELD_NUMBER = 1;
    private String url_ = "";

    private SpaceAnimatedPreview() {
    }

    public String getUrl() {
        return this.url_;
    }

    static {
        SpaceAnimatedPreview defaultInstance = new SpaceAnimatedPreview();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SpaceAnimatedPreview.class, defaultInstance);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SpaceAnimatedPreview();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"url_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser p = PARSER;
                if (p == null) {
                    synchronized (SpaceAnimatedPreview.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SpaceAnimatedPreview getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SpaceAnimatedPreview, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SpaceAnimatedPreview.DEFAULT_INSTANCE);
        }
    }
}
