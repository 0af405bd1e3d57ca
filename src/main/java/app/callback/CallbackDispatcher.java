package app.callback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import app.shopdetails.ShopDetailsHolder;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import models.Project;

import projectlist.ProjectListHost;
import views.LayoutBinding;

/**
 * The shop screens' callbacks; kind picks the role. 9: a shop info row's expand state, target its
 * binding. 15: a click on a product of a category row, target the row's ShopDetailsHolder.
 */
public final class CallbackDispatcher implements ExpandableTextView.OnExpandStateChangeListener, ProjectListHost {
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The toggle tells what its next click does, for screen readers. */
    @Override
    public void onExpandStateChanged(TextView textView, boolean isExpanded) {
        ImageButton toggle = (ImageButton) ((LayoutBinding) target).d;
        toggle.setContentDescription(isExpanded ? "Collapse content" : "Expand content");
    }

    /** Opens the product's store page; a product without one does nothing. */
    @Override
    public void onProjectClick(Project project) {
        if (project.getUrl() == null) {
            return;
        }
        Context context = ((ShopDetailsHolder) target).itemView.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(project.getUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("CallbackDispatcher", "No app opens " + project.getUrl());
        }
    }
}
