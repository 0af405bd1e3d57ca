/*
 * Immutable record of a phone verification: the number, its credential, and whether it was
 * verified automatically. equals and hashCode use all three fields, so two records match only when
 * every field matches. Both methods dereference number and credential, so those two must be
 * non-null.
 */
package app.phoneauth;

import phoneapi.PhoneCredential;

/** A model class representing a phone number verification. */
public final class PhoneVerification {

    public final String number;
    public final PhoneCredential credential;
    public final boolean autoVerified;

    public PhoneVerification(
            final String number, final PhoneCredential credential, final boolean autoVerified) {
        this.number = number;
        this.credential = credential;
        this.autoVerified = autoVerified;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj == null || PhoneVerification.class != obj.getClass()) return false;

        final PhoneVerification phoneVerification = (PhoneVerification) obj;
        return autoVerified == phoneVerification.autoVerified
                && number.equals(phoneVerification.number)
                && credential.equals(phoneVerification.credential);
    }

    @Override
    public int hashCode() {
        // Example: the hash is 31 × (31 × number hash + credential hash) + 1 when autoVerified is
        // true, or + 0 when it is false.
        int result = number.hashCode();
        result = 31 * result + credential.hashCode();
        result = 31 * result + (autoVerified ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PhoneVerification{"
                + "mNumber='"
                + number
                + '\''
                + ", mCredential="
                + credential
                + ", mIsAutoVerified="
                + autoVerified
                + '}';
    }
}
