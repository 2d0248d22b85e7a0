package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeleteAccountRequest extends
        GeneratedMessageLite<DeleteAccountRequest, DeleteAccountRequest.Builder> implements
        MessageLiteOrBuilder {
    private static final DeleteAccountRequest DEFAULT_INSTANCE;
    private static volatile Parser<DeleteAccountRequest> PARSER;

    static {
        DeleteAccountRequest deleteAccountRequest = new DeleteAccountRequest();
        DEFAULT_INSTANCE = deleteAccountRequest;
        GeneratedMessageLite.registerDefaultInstance(
                DeleteAccountRequest.class, deleteAccountRequest);
    }

    private DeleteAccountRequest() {
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeleteAccountRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
                                         Object obj,
                                         Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DeleteAccountRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DeleteAccountRequest> serializer = PARSER;
                if (serializer == null) {
                    synchronized (DeleteAccountRequest.class) {
                        serializer = PARSER;
                        if (serializer == null) {
                            serializer = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = serializer;
                        }
                    }
                }
                return serializer;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<DeleteAccountRequest, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
