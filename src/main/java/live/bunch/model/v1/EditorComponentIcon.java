package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code live.bunch.model.v1.EditorComponentIcon}
 */
public final class EditorComponentIcon extends
        GeneratedMessageLite<EditorComponentIcon, EditorComponentIcon.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.model.v1.EditorComponentIcon)
        MessageLiteOrBuilder {
    private EditorComponentIcon() {
        url_ = "";
    }

    public static final int URL_FIELD_NUMBER = 1;
    private String url_;

    /**
     * <code>string url = 1;</code>
     *
     * @return The url.
     */
    public String getUrl() {
        return url_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EditorComponentIcon();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "url_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EditorComponentIcon> parser = PARSER;
                if (parser == null) {
                    synchronized (EditorComponentIcon.class) {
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

    // @@protoc_insertion_point(class_scope:live.bunch.model.v1.EditorComponentIcon)
    private static final EditorComponentIcon DEFAULT_INSTANCE;

    static {
        EditorComponentIcon defaultInstance = new EditorComponentIcon();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                EditorComponentIcon.class, defaultInstance);
    }

    public static EditorComponentIcon getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<EditorComponentIcon> PARSER;

    /**
     * Protobuf type {@code live.bunch.model.v1.EditorComponentIcon}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    EditorComponentIcon, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.EditorComponentIcon)
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.EditorComponentIcon)
    }

}
