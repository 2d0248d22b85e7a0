package live.bunch.app.search.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

import live.bunch.model.v1.YouTubeVideoDetails;

public final class SearchYouTubeVideoResponse extends GeneratedMessageLite<SearchYouTubeVideoResponse, SearchYouTubeVideoResponse.Builder> implements MessageLiteOrBuilder {
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int VIDEO_RESULTS_FIELD_NUMBER = 2;
    private static final SearchYouTubeVideoResponse DEFAULT_INSTANCE = new SearchYouTubeVideoResponse();
    private static volatile Parser<SearchYouTubeVideoResponse> PARSER;
    private int result_;
    private Internal.ProtobufList<YouTubeVideoDetails> videoResults_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(SearchYouTubeVideoResponse.class, DEFAULT_INSTANCE);
    }

    private SearchYouTubeVideoResponse() {
    }

    public enum Result implements Internal.EnumLite {
        RESULT_OK(0),
        UNRECOGNIZED(-1);

        private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
            public Result findValueByNumber(int number) {
                return Result.forNumber(number);
            }
        };
        private final int value;

        private Result(int value2) {
            this.value = value2;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static Result forNumber(int value2) {
            if (value2 != 0) {
                return null;
            }
            return RESULT_OK;
        }
    }

    public Result getResult() {
        Result result = Result.forNumber(this.result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    public List<YouTubeVideoDetails> getVideoResultsList() {
        return this.videoResults_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SearchYouTubeVideoResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SearchYouTubeVideoResponse.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SearchYouTubeVideoResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u001b", new Object[]{"result_", "videoResults_", YouTubeVideoDetails.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SearchYouTubeVideoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchYouTubeVideoResponse.class) {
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

    public static SearchYouTubeVideoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
