package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code live.bunch.model.v1.EditorComponentName}
 */
public final class EditorComponentName extends
        GeneratedMessageLite<EditorComponentName, EditorComponentName.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.model.v1.EditorComponentName)
        MessageLiteOrBuilder {
    private EditorComponentName() {
        name_ = "";
    }

    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;

    /**
     * <code>string name = 1;</code>
     *
     * @return The name.
     */
    public String getName() {
        return name_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EditorComponentName();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "name_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EditorComponentName> parser = PARSER;
                if (parser == null) {
                    synchronized (EditorComponentName.class) {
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

    // @@protoc_insertion_point(class_scope:live.bunch.model.v1.EditorComponentName)
    private static final EditorComponentName DEFAULT_INSTANCE;

    static {
        EditorComponentName defaultInstance = new EditorComponentName();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                EditorComponentName.class, defaultInstance);
    }

    public static EditorComponentName getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<EditorComponentName> PARSER;

    /**
     * Protobuf type {@code live.bunch.model.v1.EditorComponentName}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    EditorComponentName, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.EditorComponentName)
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.EditorComponentName)
    }

}
