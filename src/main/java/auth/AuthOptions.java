/*
 * Holds an enabled flag and an account name, read from a ValueHolder's first and second values
 * into final fields. equals and hashCode both depend only on enabled and accountName, so options
 * that compare equal hash alike.
 */
package auth;

import analytics.ValueHolder;

import java.util.Arrays;

import util.ObjectUtils;

public class AuthOptions implements com.google.android.gms.common.api.b_2 {
    public static final AuthOptions DEFAULT;
    public final boolean enabled;
    public final String accountName;

    static {
        ValueHolder builder = new ValueHolder(15);
        DEFAULT = new AuthOptions(builder);
    }
    public AuthOptions(ValueHolder builder) {
        // The cast unboxes builder.first, so it must hold a non-null Boolean or construction
        // throws.
        this.enabled = (Boolean) builder.first;
        this.accountName = (String) builder.second;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthOptions)) {
            return false;
        }
        AuthOptions other = (AuthOptions) o;
        return ObjectUtils.equal(null, null)
            && this.enabled == other.enabled
            && ObjectUtils.equal(this.accountName, other.accountName);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), accountName});
    }
}
