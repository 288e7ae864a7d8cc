/*
 * Outcomes BPTResponse derives from the server text; ERROR_IO also covers unrecognised replies.
 */
package com.dravolor.bpt_android.api.model;

public enum ResponseType {
    SUCCESS,
    INVALID_EVENT,
    INVALID_TICKET,
    ALREADY_ADMITTED,
    ERROR_AUTH,
    ERROR_IO
}
