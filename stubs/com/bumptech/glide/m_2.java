// Stand-in for Glide's request target holder: c is the wrapped target.
package com.bumptech.glide;

public final class m_2 {
    public Object c;
}
