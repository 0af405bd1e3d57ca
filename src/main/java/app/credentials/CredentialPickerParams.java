/*
 * Parcelable bundle of credential picker options, normalised when constructed and written out as a
 * tagged parcel. The constructor fills in default picker configs. For versions below 3 it forces
 * the id-token flag on and sets the client id and calling package to null, whatever was passed.
 * writeToParcel opens one object header, emits each field under its own numeric tag with the
 * version last under tag 1000, then closes the header with the start position it got back.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

import fragment.ParcelCreator;
import parcelable.AbstractParcelable;
import safeparcel.ParcelWriter;
import support.Preconditions;

public final class CredentialPickerParams extends AbstractParcelable {
    public static final Parcelable.Creator<CredentialPickerParams> CREATOR;
    public final boolean addAccountEnabled;
    public final String[] accountTypes;
    public final String callingPackage;
    public final String clientId;
    public final CredentialPickerConfig pickerConfig;
    public final CredentialPickerConfig secondaryConfig;
    public final int version;
    public final boolean allowAccountSelector;
    public final boolean idTokenRequested;

    static {
        CREATOR = new ParcelCreator(14);
    }

    public CredentialPickerParams(int version, boolean allowAccountSelector, String[] accountTypes, CredentialPickerConfig pickerConfig, CredentialPickerConfig secondaryConfig, boolean idTokenRequested, String clientId, String callingPackage, boolean addAccountEnabled) {
        super();
        this.version = version;
        this.allowAccountSelector = allowAccountSelector;
        Preconditions.requireNonNull(accountTypes);
        this.accountTypes = accountTypes;
        // A null config is replaced by a fresh CredentialPickerConfig(false, 2, 1, true, false),
        // so each of the two slots gets its own instance.
        if(pickerConfig == null) {
            pickerConfig = new CredentialPickerConfig(false, 2, 1, true, false);
        }

        this.pickerConfig = pickerConfig;
        if(secondaryConfig == null) {
            secondaryConfig = new CredentialPickerConfig(false, 2, 1, true, false);
        }

        this.secondaryConfig = secondaryConfig;
        // Example: version 2 with idTokenRequested false and clientId "abc" stores true, null and
        // null, while version 3 keeps all three as passed.
        if(version < 3) {
            idTokenRequested = true;
            this.idTokenRequested = idTokenRequested;
            this.clientId = null;
            this.callingPackage = null;
        }
        else {
            this.idTokenRequested = idTokenRequested;
            this.clientId = clientId;
            this.callingPackage = callingPackage;
        }

        this.addAccountEnabled = addAccountEnabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each boolean goes out as a header carrying its tag and 4, then an int 1 or 0; the
        // strings, the array and the configs use writer helpers that take the tag directly.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.allowAccountSelector ? 1 : 0);
        ParcelWriter.writeStringArray(parcel, 2, this.accountTypes);
        ParcelWriter.writeParcelable(parcel, 3, this.pickerConfig, flags);
        ParcelWriter.writeParcelable(parcel, 4, this.secondaryConfig, flags);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.idTokenRequested ? 1 : 0);
        ParcelWriter.writeString(parcel, 6, this.clientId);
        ParcelWriter.writeString(parcel, 7, this.callingPackage);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.addAccountEnabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 1000, 4);
        parcel.writeInt(this.version);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
