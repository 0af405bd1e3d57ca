package app.shopdetails;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.e_2;

/** Holds one shop category row (layout shop_details_inner_layout_item): root c, title d, product list f. */
public final class ShopDetailsHolder extends RecyclerView.ViewHolder {
    public final e_2 binding;

    public ShopDetailsHolder(e_2 binding) {
        super((ConstraintLayout) binding.c);
        this.binding = binding;
    }
}
