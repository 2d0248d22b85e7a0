package live.bunch.app.safety.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import live.bunch.model.v1.AccountId;
import live.bunch.model.v1.ReportReason;

public final class ReportAccountRequest extends
        com.google.protobuf.GeneratedMessageLite<ReportAccountRequest,
                ReportAccountRequest.Builder> implements
        MessageLiteOrBuilder {
    private ReportAccountRequest() {
        reportReasonOther_ = "";
    }

    public static final int REPORTED_ACCOUNT_ID_FIELD_NUMBER = 1;
    private AccountId reportedAccountId_;
    public static final int REPORT_REASON_FIELD_NUMBER = 2;
    private int reportReason_;
    public static final int REPORT_REASON_OTHER_FIELD_NUMBER = 3;
    private java.lang.String reportReasonOther_;

    private void setReportedAccountId(AccountId value) {
        // Rejects null before storing
        value.getClass();
        reportedAccountId_ = value;
    }

    private void setReportReason(ReportReason value) {
        reportReason_ = value.getNumber();
    }

    private void setReportReasonOther(java.lang.String value) {
        // Rejects null before storing
        value.getClass();
        reportReasonOther_ = value;
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(MethodToInvoke method,
                                                   java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReportAccountRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "reportedAccountId_",
                        "reportReason_",
                        "reportReasonOther_",
                };
                java.lang.String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002" +
                                "\f\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ReportAccountRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ReportAccountRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ReportAccountRequest>(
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

    public static ReportAccountRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private static final ReportAccountRequest DEFAULT_INSTANCE;

    static {
        ReportAccountRequest defaultInstance = new ReportAccountRequest();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ReportAccountRequest.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<ReportAccountRequest> PARSER;

    /**
     * Protobuf type {@code live.bunch.app.safety.v1.ReportAccountRequest}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ReportAccountRequest, Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.safety.v1.ReportAccountRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setReportedAccountId(AccountId value) {
            copyOnWrite();
            instance.setReportedAccountId(value);
            return this;
        }

        public Builder setReportReason(ReportReason value) {
            copyOnWrite();
            instance.setReportReason(value);
            return this;
        }

        public Builder setReportReasonOther(java.lang.String value) {
            copyOnWrite();
            instance.setReportReasonOther(value);
            return this;
        }
    }
}
