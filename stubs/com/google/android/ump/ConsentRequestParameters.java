// Stand-in for the User Messaging Platform's ConsentRequestParameters: the stand-in asks nothing of them.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
