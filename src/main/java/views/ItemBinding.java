/*
 * Binds one onboarding page's views. inflate inflates the layout detached from the parent and
 * looks up each required child by id below the root. If any child is missing, it fails at once
 * with that id's resource name. Otherwise it casts the six found views into the constructor in the
 * order of the id array.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elberio.retroxel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding of one onboarding page (layout intro_page_item), shared by the tip and info pages. */
public final class ItemBinding {
    public final ConstraintLayout root;
    public final MaterialTextView title;
    public final MaterialTextView body;
    public final ImageView image;
    public final ImageView nextArrow;
    public final ImageView previousArrow;
    public final MaterialButton doneButton;

    public ItemBinding(ConstraintLayout root, MaterialTextView title, MaterialTextView body, ImageView image,
            ImageView nextArrow, ImageView previousArrow, MaterialButton doneButton) {
        this.root = root;
        this.title = title;
        this.body = body;
        this.image = image;
        this.nextArrow = nextArrow;
        this.previousArrow = previousArrow;
        this.doneButton = doneButton;
    }

    /** Inflated without attaching: the pager adds the page itself. */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.intro_page_item, parent, false);
        // The order of this array fixes each view's index in views, and the constructor call below
        // reads them by that index, so reordering one means reordering the other.
        int[] ids = {R.id.intro_page_title, R.id.intro_page_body, R.id.intro_page_image, R.id.intro_page_next,
                R.id.intro_page_previous, R.id.intro_page_done};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The search runs only below the root, so the root's own id never satisfies a lookup.
            views[i] = ViewBinder.findChildViewById(ids[i], view);
            if (views[i] == null) {
                // The message carries the id's full resource name, so a layout missing a view
                // points at the exact id.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root must be a ConstraintLayout; a child of an unexpected class fails here with
        // ClassCastException.
        return new ItemBinding((ConstraintLayout) view, (MaterialTextView) views[0], (MaterialTextView) views[1],
                (ImageView) views[2], (ImageView) views[3], (ImageView) views[4], (MaterialButton) views[5]);
    }
}
