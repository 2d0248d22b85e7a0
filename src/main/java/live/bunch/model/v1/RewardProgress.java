package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.model.v1.RewardProgress}
 */
public final class RewardProgress extends GeneratedMessageLite<RewardProgress, RewardProgress.Builder> implements MessageLiteOrBuilder {
    private RewardProgress() { }

    /**
     * <code>.live.bunch.model.v1.RewardPoints points_required = 1;</code>
     */
    public static final int POINTS_REQUIRED_FIELD_NUMBER = 1;
    private RewardPoints pointsRequired_;
    /**
     * <code>.live.bunch.model.v1.RewardPoints points_required = 1;</code>
     */
    public boolean hasPointsRequired() {
        return pointsRequired_ != null;
    }
    /**
     * <code>.live.bunch.model.v1.RewardPoints points_required = 1;</code>
     */
    public RewardPoints getPointsRequired() {
        return pointsRequired_ == null ? RewardPoints.getDefaultInstance() : pointsRequired_;
    }

    /**
     * <code>.live.bunch.model.v1.RewardPoints points_earned = 2;</code>
     */
    public static final int POINTS_EARNED_FIELD_NUMBER = 2;
    private RewardPoints pointsEarned_;
    /**
     * <code>.live.bunch.model.v1.RewardPoints points_earned = 2;</code>
     */
    public RewardPoints getPointsEarned() {
        return pointsEarned_ == null ? RewardPoints.getDefaultInstance() : pointsEarned_;
    }

    private static final RewardProgress DEFAULT_INSTANCE;

    static {
        RewardProgress defaultInstance = new RewardProgress();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                RewardProgress.class, defaultInstance);
    }

    public static RewardProgress getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RewardProgress();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "pointsRequired_",
                        "pointsEarned_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RewardProgress> parser = PARSER;
                if (parser == null) {
                    synchronized (RewardProgress.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<RewardProgress>(DEFAULT_INSTANCE);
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

    private static volatile com.google.protobuf.Parser<RewardProgress> PARSER;

    /**
     * Protobuf type {@code live.bunch.model.v1.RewardProgress}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<RewardProgress, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
