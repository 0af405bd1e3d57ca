/*
 * Keeps the binding of a mode-0 card from ShopInfoAdapter and uses its MaterialCardView as the
 * item view. On construction it registers an expand-state listener on the card's
 * ExpandableTextView.
 */
package app.shop;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.CallbackDispatcher;

import com.google.android.material.card.MaterialCardView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import views.LayoutBinding;

public final class ShopInfoExpandableHolder extends RecyclerView.ViewHolder {

    public final LayoutBinding binding;

    public ShopInfoExpandableHolder(LayoutBinding binding) {
        super((MaterialCardView) binding.c);
        this.binding = binding;
        ((ExpandableTextView) binding.f).setOnExpandStateChangeListener(new CallbackDispatcher(binding, 9));
    }
}
