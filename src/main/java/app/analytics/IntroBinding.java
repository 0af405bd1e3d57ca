/*
 * Builds the onboarding dialog's views from its layout. inflate creates the view tree without
 * attaching it to container, which only supplies layout parameters. It then finds the pager, tabs
 * and close image by id under that root and wraps all four in one object. The first view that is
 * not found ends the search.
 */
package app.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.elberio.retroxel.R;
import com.google.android.material.tabs.TabLayout;

import views.ViewBinder;

/** View binding of the onboarding dialogs (layout fragment_intro_dialog): the pager, its tabs and a close button. */
public final class IntroBinding {
    public final ConstraintLayout root;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final ImageView closeButton;

    public IntroBinding(ConstraintLayout root, ViewPager2 pager, TabLayout tabs, ImageView closeButton) {
        this.root = root;
        this.pager = pager;
        this.tabs = tabs;
        this.closeButton = closeButton;
    }

    public static IntroBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_intro_dialog, container, false);
        // id is reassigned before each lookup, so the exception names the view that was missing;
        // for example, if tabs is missing, id is still R.id.intro_tabs.
        int id = R.id.intro_pager;
        ViewPager2 pager = (ViewPager2) ViewBinder.findChildViewById(id, view);
        if (pager != null) {
            id = R.id.intro_tabs;
            TabLayout tabs = (TabLayout) ViewBinder.findChildViewById(id, view);
            if (tabs != null) {
                id = R.id.intro_close;
                ImageView close = (ImageView) ViewBinder.findChildViewById(id, view);
                if (close != null) {
                    // The cast requires the layout's top view to be a ConstraintLayout.
                    return new IntroBinding((ConstraintLayout) view, pager, tabs, close);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
