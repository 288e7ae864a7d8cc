/*
 * Carries one API request, its kind plus an optional barcode, across Android component boundaries
 * as a Parcelable. writeToParcel and the private Parcel constructor must keep the same field
 * order.
 */
package com.dravolor.bpt_android.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravolor.bpt_android.api.model.RequestType;

public class BPTRequest implements Parcelable {
    private RequestType type;
    private String barcode;

    public BPTRequest(RequestType type) {
        this.type = type;
    }

    /**
     * Used for SCAN and UNSCAN, whose handlers read the barcode; the one-argument constructor
     * leaves it null for PING and COUNT.
     */
    public BPTRequest(RequestType type, String barcode) {
        this.type = type;
        this.barcode = barcode;
    }

    public RequestType getType() {
        return type;
    }

    public void setType(RequestType type) {
        this.type = type;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(type);
        dest.writeString(barcode);
    }

    public static final Creator<BPTRequest> CREATOR = new Creator<BPTRequest>() {
        @Override
        public BPTRequest createFromParcel(Parcel source) {
            return new BPTRequest(source);
        }

        @Override
        public BPTRequest[] newArray(int size) {
            return new BPTRequest[size];
        }
    };

    /**
     * Reads fields in the order writeToParcel wrote them: the enum type as a Serializable first,
     * then the barcode string, which may be null.
     */
    private BPTRequest(Parcel in) {
        type = (RequestType) in.readSerializable();
        barcode = in.readString();
    }
}
