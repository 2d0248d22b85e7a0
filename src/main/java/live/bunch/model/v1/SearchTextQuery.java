package live.bunch.model.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class SearchTextQuery extends
        com.google.protobuf.GeneratedMessageLite<
                SearchTextQuery, SearchTextQuery.Builder> implements
        MessageLiteOrBuilder {
    private SearchTextQuery() {
        text_ = "";
    }


    /**
     * <code>string text = 1;</code>
     */
    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_;

    public String getText() {
        return text_;
    }

    private void setText(String txt) {
        //noinspection NullableProblems
        txt.getClass();
        text_ = txt;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SearchTextQuery();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "text_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SearchTextQuery> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchTextQuery.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static final SearchTextQuery DEFAULT_INSTANCE;
    static {
        SearchTextQuery defaultInstance = new SearchTextQuery();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                SearchTextQuery.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<SearchTextQuery> PARSER;

    /**
     * Protobuf type {@code live.bunch.model.v1.SearchTextQuery}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    SearchTextQuery, Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.model.v1.SearchTextQuery.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getText() {

            return instance.getText();

        }


        public Builder setText(String value) {
            copyOnWrite();
            instance.setText(value);
            return this;
        }
    }
}
