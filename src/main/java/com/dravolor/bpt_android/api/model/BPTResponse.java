/*
 * Classifies the raw body text of a BPTService call into a ResponseType, using rules picked by the
 * request type. The reply is read by its leading code and by error phrases inside the text. A null
 * message always gives ERROR_IO. Classification runs once, in the constructor.
 */
package com.dravolor.bpt_android.api.model;

public class BPTResponse {
    private RequestType mRequestType;
    private ResponseType mResponseType;

    private String mMessage;

    /**
     * Leading reply codes: "1" for success, "0" for failure and "-3" for rejected credentials.
     */
    private final static String FAILURE_CODE = "0";
    private final static String FAILURE_AUTH_CODE = "-3";
    private final static String SUCCESS_CODE = "1";

    private static final String REFUNDED_TICKET = "Refunded Ticket";
    private static final String INVALID_TICKET = "Ticket Not Found";
    private static final String INVALID_EVENT = "Invalid Event";
    private static final String ALREADY_ADMITTED = "Already Admitted";

    public BPTResponse(String message, RequestType requestType) {
        this.mMessage = message;
        mRequestType = requestType;
        init();
    }

    private void init() {
        // BPTService passes a null message when the call threw an IOException.
        if (mMessage == null) {
            mResponseType = ResponseType.ERROR_IO;
            return;
        }
        switch (mRequestType) {
            case PING:
                // Ping must return exactly "1"; for example "1\n" counts as ERROR_IO.
                if (mMessage.equals(SUCCESS_CODE)) {
                    mResponseType = ResponseType.SUCCESS;
                } else {
                    mResponseType = ResponseType.ERROR_IO;
                }
                break;
            case COUNT:
                // The auth code is tested first, so a reply starting with "-3" is ERROR_AUTH even
                // if it contains a colon. Otherwise any text with at least one character on each
                // side of a colon, such as "12:40", is SUCCESS.
                if (mMessage.startsWith(FAILURE_AUTH_CODE)) {
                    mResponseType = ResponseType.ERROR_AUTH;
                } else if (mMessage.matches(".+:.+")) {
                    mResponseType = ResponseType.SUCCESS;
                } else {
                    mResponseType = ResponseType.ERROR_IO;
                }
                break;
            case SCAN:
                // Prefixes are tested in the order "1", "-3", "0", so a reply like "10" counts as
                // success. For example, "0 Ticket Not Found" becomes INVALID_TICKET, and a
                // refunded ticket is reported the same way.
                if (mMessage.startsWith(SUCCESS_CODE)) {
                    mResponseType = ResponseType.SUCCESS;
                } else if (mMessage.startsWith(FAILURE_AUTH_CODE)) {
                    mResponseType = ResponseType.ERROR_AUTH;
                } else if (mMessage.startsWith(FAILURE_CODE)) {
                    // Phrases are checked in order, so a message naming both a missing ticket and
                    // an admitted one becomes INVALID_TICKET.
                    if (mMessage.contains(INVALID_TICKET) || mMessage.contains(REFUNDED_TICKET)) {
                        mResponseType = ResponseType.INVALID_TICKET;
                    } else if (mMessage.contains(ALREADY_ADMITTED)) {
                        mResponseType = ResponseType.ALREADY_ADMITTED;
                    } else if (mMessage.contains(INVALID_EVENT)) {
                        mResponseType = ResponseType.INVALID_EVENT;
                    } else {
                        mResponseType = ResponseType.ERROR_IO;
                    }
                } else {
                    mResponseType = ResponseType.ERROR_IO;
                }
                break;
            case UNSCAN:
                // Unscan has no ALREADY_ADMITTED branch, so a "0" reply containing only that
                // phrase becomes ERROR_IO.
                if (mMessage.startsWith(SUCCESS_CODE)) {
                    mResponseType = ResponseType.SUCCESS;
                } else if (mMessage.startsWith(FAILURE_AUTH_CODE)) {
                    mResponseType = ResponseType.ERROR_AUTH;
                } else if (mMessage.startsWith(FAILURE_CODE)) {
                    if (mMessage.contains(INVALID_TICKET) || mMessage.contains(REFUNDED_TICKET)) {
                        mResponseType = ResponseType.INVALID_TICKET;
                    } else if (mMessage.contains(INVALID_EVENT)) {
                        mResponseType = ResponseType.INVALID_EVENT;
                    } else {
                        mResponseType = ResponseType.ERROR_IO;
                    }
                } else {
                    mResponseType = ResponseType.ERROR_IO;
                }
                break;
        }
    }

    public RequestType requestType() {
        return mRequestType;
    }

    public ResponseType responseType() {
        return mResponseType;
    }

    public String getMessage() {
        return mMessage;
    }
}
