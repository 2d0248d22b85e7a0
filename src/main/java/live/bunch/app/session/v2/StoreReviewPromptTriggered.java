package live.bunch.app.session.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StoreReviewPromptTriggered extends
        GeneratedMessageLite<
                StoreReviewPromptTriggered, StoreReviewPromptTriggered.Builder> implements
        MessageLiteOrBuilder {
    private StoreReviewPromptTriggered() {
    }

    public static live.bunch.app.session.v2.StoreReviewPromptTriggered getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    StoreReviewPromptTriggered, StoreReviewPromptTriggered.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StoreReviewPromptTriggered();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<StoreReviewPromptTriggered> parser = PARSER;
                if (parser == null) {
                    synchronized (StoreReviewPromptTriggered.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<StoreReviewPromptTriggered>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final live.bunch.app.session.v2.StoreReviewPromptTriggered DEFAULT_INSTANCE;
    private static volatile Parser<StoreReviewPromptTriggered> PARSER;

    static {
        StoreReviewPromptTriggered storeReviewPromptTriggered = new StoreReviewPromptTriggered();
        GeneratedMessageLite.registerDefaultInstance(StoreReviewPromptTriggered.class, storeReviewPromptTriggered);
        DEFAULT_INSTANCE = storeReviewPromptTriggered;
    }

}
