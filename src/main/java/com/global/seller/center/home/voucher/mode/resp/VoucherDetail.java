/*
 * A voucher detail that adds a SKU id list and a budget range to the status fields. SkuIdsAdapter
 * reads and writes skuIds as a single string value, using a.a().o and a.a().z. totalBudget and
 * maxTotalBudget are transient, so Gson skips them; they travel only through copyFrom and the
 * Parcel pair. getTotalBudgetDesc combines the two budgets with the inherited currency into a
 * short range text.
 */
package com.global.seller.center.home.voucher.mode.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.global.seller.center.home.voucher.mode.BaseVoucher;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

@Keep
@SuppressWarnings("Unused")
public class VoucherDetail extends ShowStatusVoucher {
    /**
     * 商品 SKU id 列表，以 JSON 字符串形式传输
     */
    @JsonAdapter(SkuIdsAdapter.class)
    public ArrayList<String> skuIds;

    /**
     * 总预算
     */
    public transient int totalBudget;

    /**
     * 最大总预算（为-1时，代表无上限）
     */
    public transient int maxTotalBudget;

    @Override
    public void copyFrom(BaseVoucher v) {
        super.copyFrom(v);
        if (v instanceof VoucherDetail) {
            VoucherDetail vd = (VoucherDetail) v;
            // The list is shared by reference, so a change made to it through one object shows up
            // in the other.
            this.skuIds = vd.skuIds;
            this.totalBudget = vd.totalBudget;
            this.maxTotalBudget = vd.maxTotalBudget;
        }
    }

    public VoucherDetail() {
    }

    public String getTotalBudgetDesc() {
        // -1 means there is no upper limit. For example, totalBudget 100 with currency "USD" gives
        // " >= 100 USD".
        if (maxTotalBudget == -1) {
            return String.format(Locale.getDefault(), " >= %d %s", totalBudget, currency);
        } else if (totalBudget >= maxTotalBudget) {
            return String.format(Locale.getDefault(), " = %d %s", totalBudget, currency);
        } else {
            // Otherwise a range is shown. For example, 100 and 500 give " 100 USD ~ 500 USD".
            // Every branch begins with a space.
            return String.format(Locale.getDefault(), " %d %s ~ %d %s",
                    totalBudget, currency, maxTotalBudget, currency);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The transient budgets are written here even though Gson skips them, so a parceled copy
        // keeps them.
        dest.writeList(this.skuIds);
        dest.writeInt(this.totalBudget);
        dest.writeInt(this.maxTotalBudget);
    }

    public VoucherDetail(Parcel in) {
        super(in);
        // The read order must match writeToParcel: the list first, then totalBudget, then
        // maxTotalBudget.
        this.skuIds = in.readArrayList(String.class.getClassLoader());
        this.totalBudget = in.readInt();
        this.maxTotalBudget = in.readInt();
    }

    public static final Parcelable.Creator<VoucherDetail> CREATOR = new Parcelable.Creator<VoucherDetail>() {
        @Override
        public VoucherDetail createFromParcel(Parcel source) {
            return new VoucherDetail(source);
        }

        @Override
        public VoucherDetail[] newArray(int size) {
            return new VoucherDetail[size];
        }
    };

    public static class SkuIdsAdapter extends TypeAdapter<ArrayList<String>> {

        @Override
        public ArrayList<String> read(JsonReader in) throws IOException {
            // 如果在读取的过程中遇到了 空值，要把空值读取出来
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                // A JSON array or object in this position makes nextString throw
                // IllegalStateException, which is not caught below.
                String str = in.nextString();
                // An empty string yields null instead of an empty list.
                if (str != null && !str.isEmpty()) {
                    try {
                        return (ArrayList<String>) com.microsoft.clarity.yj.a.a().o(str, com.google.gson.reflect.TypeToken.getParameterized(ArrayList.class, String.class).getType());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        return null;
                    }
                } else {
                    return null;
                }
            }
        }

        @Override
        public void write(JsonWriter out, ArrayList<String> value) throws IOException {
            // A null list is written as JSON null, which matches the null branch in read.
            if (value == null) {
                out.nullValue();
                return;
            }

            // Written as one string value, so that read can consume it with nextString.
            String v = com.microsoft.clarity.yj.a.a().z(value);
            out.value(v);
        }

        private SkuIdsAdapter() {
        }
    }
}
