package app.shopdetails;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import views.LayoutBinding;


/** Holds one shop category row (layout shop_details_inner_layout_item): root c, title d, product list f. */
public final class ShopDetailsHolder extends RecyclerView.ViewHolder {
    public final LayoutBinding binding;

    public ShopDetailsHolder(LayoutBinding binding) {
        super((ConstraintLayout) binding.c);
        this.binding = binding;
    }
}
