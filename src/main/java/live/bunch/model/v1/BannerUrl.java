package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BannerUrl extends GeneratedMessageLite<BannerUrl, BannerUrl.Builder> implements MessageLiteOrBuilder {
    private static final BannerUrl DEFAULT_INSTANCE = new BannerUrl();
    private static volatile Parser<BannerUrl> PARSER;
    public static final int URL_FIELD_NUMBER = 1;
    private String url_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(BannerUrl.class, DEFAULT_INSTANCE);
    }

    private BannerUrl() {
    }

    public String getUrl() {
        return this.url_;
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BannerUrl();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"url_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BannerUrl> parser = PARSER;
                if (parser == null) {
                    synchronized (BannerUrl.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<BannerUrl, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(BannerUrl.DEFAULT_INSTANCE);
        }
    }

    public static BannerUrl getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
