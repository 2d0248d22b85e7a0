package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.model.v1.RewardPrize}
 */
public final class RewardPrize extends GeneratedMessageLite<RewardPrize, RewardPrize.Builder> implements MessageLiteOrBuilder {
    private RewardPrize() { }

    private int prizeCase_ = 0;
    private Object prize_;

    public enum PrizeCase {
        CURRENCY(1),
        PRIZE_NOT_SET(0);

        private final int value;

        PrizeCase(int value) {
            this.value = value;
        }

        public static PrizeCase forNumber(int i) {
            switch (i) {
                case 1:
                    return CURRENCY;
                case 0:
                    return PRIZE_NOT_SET;
                default:
                    return null;
            }
        }
    }


    public PrizeCase getPrizeCase() {
        return PrizeCase.forNumber(prizeCase_);
    }


    /**
     * <code>.live.bunch.model.v1.CurrencyDetails currency = 1;</code>
     */
    public static final int CURRENCY_FIELD_NUMBER = 1;
    /**
     * <code>.live.bunch.model.v1.CurrencyDetails currency = 1;</code>
     */
    public CurrencyDetails getCurrency() {
        if (prizeCase_ == 1) {
            return (CurrencyDetails) prize_;
        }
        return CurrencyDetails.getDefaultInstance();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RewardPrize();
            }
            case NEW_BUILDER: {
                return new RewardPrize.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "prize_",
                        "prizeCase_",
                        CurrencyDetails.class,
                };
                String info =
                        "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RewardPrize> parser = PARSER;
                if (parser == null) {
                    synchronized (RewardPrize.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<RewardPrize>(DEFAULT_INSTANCE);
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
     * Protobuf type {@code live.bunch.model.v1.RewardPrize}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<RewardPrize, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final RewardPrize DEFAULT_INSTANCE;
    static {
        RewardPrize defaultInstance = new RewardPrize();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                RewardPrize.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<RewardPrize> PARSER;
}
