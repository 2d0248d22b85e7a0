package live.bunch.notification.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BasicNotification extends GeneratedMessageLite<BasicNotification, BasicNotification.Builder> implements MessageLiteOrBuilder {
    public static final int BODY_FIELD_NUMBER = 2;
    private static final BasicNotification DEFAULT_INSTANCE = new BasicNotification();
    public static final int IMAGE_FIELD_NUMBER = 3;
    private static volatile Parser<BasicNotification> PARSER;
    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_ = "";
    private String body_ = "";
    private String image_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BasicNotification, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(BasicNotification.DEFAULT_INSTANCE);
        }
    }

    private BasicNotification() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BasicNotification();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"title_", "body_", "image_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BasicNotification> parser = PARSER;
                if (parser == null) {
                    synchronized (BasicNotification.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(BasicNotification.class, DEFAULT_INSTANCE);
    }
}
