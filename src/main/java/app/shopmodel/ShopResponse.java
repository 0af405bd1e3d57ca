package app.shopmodel;

import java.util.List;

/** The shop server's answer: the categories of products on sale. */
public final class ShopResponse {
    public List<ShopCategory> categories;
}
