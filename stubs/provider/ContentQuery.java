// Stand-in for FontsContractCompat's content provider client wrapper: its query.
package provider;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
