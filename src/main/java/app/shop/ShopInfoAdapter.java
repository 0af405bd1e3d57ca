/*
 * Feeds a RecyclerView in one of two modes, fixed by the constructor's viewType. In mode 0 each
 * String item is shown as HTML in an expandable card. Any other value shows each ShopInfo as a
 * category title above a one-column nested list of its items. onCreateViewHolder and
 * onBindViewHolder both switch on the field, not on the view type RecyclerView passes in, so every
 * row of one adapter uses the same layout.
 */
package app.shop;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.CallbackDispatcher;
import app.html.HtmlSpans;
import app.model.ShopInfo;
import app.onboarding.IntroPagerAdapter;
import app.shopdetails.ShopDetailsHolder;
import app.viewbinding.ViewBinder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;
import views.LayoutBinding;

public final class ShopInfoAdapter extends RecyclerView.Adapter {

    public final int viewType;
    /**
     * Strings in mode 0; in any other mode it must be an ArrayList of ShopInfo, because those
     * paths cast it.
     */
    public final List<?> items;

    public ShopInfoAdapter(int viewType, List<?> items) {
        super();

        this.viewType = viewType;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0: {
                return items.size();
            }

            default: {
                // A list that is not an ArrayList throws ClassCastException here outside mode 0.
                return ((ArrayList<?>) items).size();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        switch (this.viewType) {
            case 0: {
                final ShopInfoExpandableHolder holder = (ShopInfoExpandableHolder) baseHolder;
                // A mode-0 item that is not a String throws ClassCastException.
                final String rawText = (String) items.get(position);
                final Spanned spanned;
                // API 24 is where Html.fromHtml gained its flags overload; devices older than that
                // use the deprecated one-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    spanned = HtmlSpans.fromHtml(rawText);
                } else {
                    //noinspection deprecation
                    spanned = Html.fromHtml(rawText);
                }

                // The parsed text goes to the binding's ExpandableTextView, and the ImageButton
                // gets a fixed accessibility description.
                final LayoutBinding binding = holder.binding;
                ((ExpandableTextView) binding.f).setText(spanned);
                ((ImageButton) binding.d).setContentDescription("Expand content");
                return;
            }

            default: {
                final ShopDetailsHolder holder = (ShopDetailsHolder) baseHolder;
                final ShopInfo shopInfo = ((ArrayList<ShopInfo>) items).get(position);
                // If the ShopInfo, its category or its item list is null, the row is only logged,
                // so a recycled holder keeps whatever it showed before.
                if (shopInfo != null && shopInfo.getCategory() != null && shopInfo.getItems() != null) {
                    // Only the first row's title gets an 8dp top padding, converted to pixels. At
                    // density 2.75 that is 8 × 2.75 = 22 px. The other three paddings are kept. A
                    // reused holder's other rows get the layout's top padding of 0 back.
                    if (position == 0) {
                        MaterialTextView textView = (MaterialTextView) holder.binding.d;
                        int paddingLeft = textView.getPaddingLeft();
                        int topPadding = Math.round(8 * ((ConstraintLayout) holder.binding.c).getResources().getDisplayMetrics().density);
                        MaterialTextView textViewDescription = (MaterialTextView) holder.binding.d;
                        int paddingRight = textViewDescription.getPaddingRight();
                        int paddingBottom = textViewDescription.getPaddingBottom();
                        textView.setPadding(paddingLeft, topPadding, paddingRight, paddingBottom);
                    } else {
                        MaterialTextView textView = (MaterialTextView) holder.binding.d;
                        textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), textView.getPaddingBottom());
                    }
                    ((MaterialTextView) holder.binding.d).setText(shopInfo.getCategory().getName());
                    RecyclerView recyclerView = (RecyclerView) holder.binding.f;
                    // A fresh layout manager and nested adapter are made on every bind, so a
                    // recycled row loses its previous nested list state.
                    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 1));
                    recyclerView.setAdapter(new IntroPagerAdapter(shopInfo.getItems(), new CallbackDispatcher(holder, 15)));
                } else {
                    Log.e("ShopInfoAdapter", "Invalid ShopInfo at position " + position);
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                // Inflated without attaching to the parent, since RecyclerView attaches item views
                // itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_info_layout_item, parent, false);
                // id follows the lookup in progress, so the exception names the first required
                // view that is missing.
                int id = R.id.content_toggle;
                ImageButton button = (ImageButton) ViewBinder.findChildView(R.id.content_toggle, view);
                if (button != null) {
                    id = R.id.textView;
                    TextView textView = (TextView) ViewBinder.findChildView(R.id.textView, view);
                    if (textView != null) {
                        id = R.id.textview_content;
                        ExpandableTextView expandableTextView = (ExpandableTextView) ViewBinder.findChildView(R.id.textview_content, view);
                        if (expandableTextView != null) {
                            LayoutBinding binding = new LayoutBinding((MaterialCardView) view, button, expandableTextView, 18);
                            return new ShopInfoExpandableHolder(binding);
                        }
                    }
                }
                // Reached only when one of the three lookups returns null, with that view's
                // resource name in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }

            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_details_inner_layout_item, parent, false);

                int id = R.id.styleTitleTextView;
                MaterialTextView textView = (MaterialTextView) ViewBinder.findChildView(R.id.styleTitleTextView, view);
                if (textView != null) {
                    id = R.id.stylesViewPager;
                    RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildView(R.id.stylesViewPager, view);
                    if (recyclerView != null) {
                        LayoutBinding binding = new LayoutBinding((ConstraintLayout) view, textView, recyclerView, 20);
                        return new ShopDetailsHolder(binding);
                    }
                }
                // Same check as above, for the title and the nested RecyclerView of the details
                // layout.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
    }
}
