package app.shopmodel;

import models.Project;

/** A product of the shop (the shop's name for Project), with the platform that sells it. */
public final class ShopProduct extends Project {
    /** Picks the product's notice: string text_shop_desc_<salesPlatform>. */
    public String salesPlatform;

    public String getSalesPlatform() {
        return salesPlatform;
    }
}
