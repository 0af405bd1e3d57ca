package app.shopmodel;

import app.model.ShopInfo;

import java.util.List;

/** A category of the shop with its products: the shop's name for ShopInfo, which the list shows. */
public final class ShopCategory extends ShopInfo<ShopProduct> {

    public List<ShopProduct> getProducts() {
        return products;
    }
}
