// Stand-in for Gson's ObjectConstructor (construct is n).
package com.google.gson.internal;

public interface l_2 {
    Object n();
}
