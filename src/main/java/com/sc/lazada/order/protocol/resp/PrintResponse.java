/*
 * Extends the action response with two string arrays, documents and pdfs, that travel through a
 * Parcel after the inherited fields.
 */
package com.sc.lazada.order.protocol.resp;

import android.os.Parcel;

public class PrintResponse extends ActionResponse {
    public String[] documents;
    public String[] pdfs;

    public PrintResponse() {

    }

    /**
     * The base fields go first, then documents, then pdfs. The Parcel constructor must keep this sequence
     * after super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringArray(documents);
        dest.writeStringArray(pdfs);
    }

    /**
     * Declares its own CREATOR, hiding the parent's, so unparceling through this class rebuilds a
     * PrintResponse with both arrays instead of a bare ActionResponse.
     */
    public static final Creator<PrintResponse> CREATOR = new Creator<PrintResponse>() {
        @Override
        public PrintResponse createFromParcel(Parcel in) {
            return new PrintResponse(in);
        }

        @Override
        public PrintResponse[] newArray(int size) {
            return new PrintResponse[size];
        }
    };

    public PrintResponse(Parcel in) {
        super(in);
        documents = in.createStringArray();
        pdfs = in.createStringArray();
    }
}
