/*
 * Holds one mutable client reference that stays null until assigned.
 */
package app.credentials;

import com.google.android.gms.common.api.l_2;

public final class ClientHolder {
    public l_2 client;
}
