/*
 * The four calls BPTService can make; BPTRequest parcels the value as a Serializable.
 */
package com.dravolor.bpt_android.api.model;

public enum RequestType {
    PING,
    COUNT,
    SCAN,
    UNSCAN
}
