package app.shop;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.CallbackDispatcher;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.internal.e_2;
import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * The binding's root card becomes the item view. The expand-state listener is registered once per
 * holder, not on every bind.
 */
public final class ShopInfoExpandableHolder extends RecyclerView.ViewHolder {

    public final e_2 binding;

    public ShopInfoExpandableHolder(e_2 binding) {
        super((MaterialCardView) binding.c);
        this.binding = binding;
        ((ExpandableTextView) binding.f).setOnExpandStateChangeListener(new CallbackDispatcher(binding, 9));
    }
}
