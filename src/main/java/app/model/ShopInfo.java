package app.model;

import java.util.List;

import models.Project;

/**
 * One row of the shop: a category and its products, filled by Gson from the shop JSON.
 * app.shopmodel.ShopCategory is this class under the shop's name; T lets it keep its own product
 * type, which Gson then builds for each element.
 */
public class ShopInfo<T extends Project> {
    public Category category;
    public List<T> products;

    public Category getCategory() {
        return category;
    }

    public List<T> getItems() {
        return products;
    }

    /** The category's heading. */
    public static class Category {
        public String name;

        public String getName() {
            return name;
        }
    }
}
