package app.activity.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An intent returned from an activity result, consisting of an integer {@code resultCode}
 * and an {@code data} Intent, which may be {@code null}.
 */
@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {

    /**
     * Rebuilds instances from a Parcel through the constructor below.
     */
    public static final Parcelable.Creator<ActivityResult> CREATOR =
            new Parcelable.Creator<ActivityResult>() {
                public ActivityResult createFromParcel(Parcel in) {
                    return new ActivityResult(in);
                }

                public ActivityResult[] newArray(int size) {
                    return new ActivityResult[size];
                }
            };

    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ActivityResult(Parcel in) {
        resultCode = in.readInt();
        // A 0/1 flag precedes the Intent, and 0 means null. The read order must match
        // writeToParcel: code, flag, then the Intent only when the flag is 1.
        data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }

    @Override
    public String toString() {
        // -1 prints as RESULT_OK and 0 as RESULT_CANCELED; any other code prints as its number.
        return "ActivityResult{"
                + "resultCode=" + (resultCode != -1 ? resultCode != 0 ? String.valueOf(resultCode) : "RESULT_CANCELED" : "RESULT_OK")
                + ", data=" + data
                + '}';
    }
}
