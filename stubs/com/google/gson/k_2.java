// Stand-in for Gson's JsonIOException (final in the real library), under its parent JsonParseException.
package com.google.gson;

public final class k_2 extends JsonParseException {
    public k_2(String message) {
        super(message);
    }
}
