package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code live.bunch.model.v1.EditorComponentId}
 */
public final class EditorComponentId extends
        GeneratedMessageLite<EditorComponentId, EditorComponentId.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.model.v1.EditorComponentId)
        MessageLiteOrBuilder {
    private EditorComponentId() {
        id_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private String id_;

    /**
     * <code>string id = 1;</code>
     *
     * @return The id.
     */
    public String getId() {
        return id_;
    }

    /**
     * <code>string id = 1;</code>
     *
     * @param value The id to set.
     */
    private void setId(
            String value) {
        value.getClass();

        id_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EditorComponentId();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "id_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EditorComponentId> parser = PARSER;
                if (parser == null) {
                    synchronized (EditorComponentId.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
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

    // @@protoc_insertion_point(class_scope:live.bunch.model.v1.EditorComponentId)
    private static final EditorComponentId DEFAULT_INSTANCE;

    static {
        EditorComponentId defaultInstance = new EditorComponentId();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                EditorComponentId.class, defaultInstance);
    }

    public static EditorComponentId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<EditorComponentId> PARSER;

    /**
     * Protobuf type {@code live.bunch.model.v1.EditorComponentId}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    EditorComponentId, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.EditorComponentId)
            MessageLiteOrBuilder {
        // Construct using live.bunch.model.v1.EditorComponentId.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         *
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(
                String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.EditorComponentId)
    }

}
