package models;

/**
 * One product of the shop as the shop JSON gives it; app.shopmodel.ShopProduct is this class under
 * the shop's name. imageUrl may be a local URI (android.resource://...).
 */
public class Project {
    public String title;
    public String imageUrl;
    /** The store page the product's card opens. */
    public String url;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
