// Stand-in for Glide's RequestBuilder under its short name: loads at once, on the calling thread,
// a drawable id or a local URI (android.resource://, file://, content://) into the view.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import cache.CachePolicy;

public final class l_2 {
    public final o_2 requestManager;
    public final Context context;
    public Object model;
    public CachePolicy cachePolicy;
    public boolean centerCrop;

    public l_2(b_2 glide, o_2 requestManager, Class<?> resourceClass, Context context) {
        this.requestManager = requestManager;
        this.context = context;
    }

    /** load */
    public l_2 A(Object model) {
        this.model = model;
        return this;
    }

    /** diskCacheStrategy: nothing is cached here, it is only kept. */
    public l_2 e(CachePolicy policy) {
        cachePolicy = policy;
        return this;
    }

    /** centerCrop */
    public l_2 k() {
        centerCrop = true;
        return this;
    }

    /** into: a null model clears the view, as Glide shows no image for it. */
    public void z(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else {
            view.setImageURI(model == null ? null : Uri.parse(model.toString()));
        }
    }
}
