// Stand-in for Gson's internal writer type, used here only as the writer a disk cache entry is written with.
package com.google.gson.internal;

public final class e_2 {
}
