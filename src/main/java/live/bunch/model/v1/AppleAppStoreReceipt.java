package live.bunch.model.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Apple App Store Receipt 데이터를 위한 메시지.
 */
public final class AppleAppStoreReceipt extends
        GeneratedMessageLite<AppleAppStoreReceipt, AppleAppStoreReceipt.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.model.v1.AppleAppStoreReceipt)
        MessageLiteOrBuilder {
    private AppleAppStoreReceipt() {
    }

    public static final int RECEIPT_DATA_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString receiptData_ = ByteString.EMPTY;

    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppleAppStoreReceipt();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "receiptData_",
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<live.bunch.model.v1.AppleAppStoreReceipt> parser = PARSER;
                if (parser == null) {
                    synchronized (live.bunch.model.v1.AppleAppStoreReceipt.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    /**
     * Protobuf type {@code live.bunch.model.v1.AppleAppStoreReceipt}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    live.bunch.model.v1.AppleAppStoreReceipt, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.AppleAppStoreReceipt)
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.AppleAppStoreReceipt)
    }

    // @@protoc_insertion_point(class_scope:live.bunch.model.v1.AppleAppStoreReceipt)
    private static final live.bunch.model.v1.AppleAppStoreReceipt DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AppleAppStoreReceipt();
        GeneratedMessageLite.registerDefaultInstance(AppleAppStoreReceipt.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<live.bunch.model.v1.AppleAppStoreReceipt> PARSER;

}
