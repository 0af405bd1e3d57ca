/*
 * Supplies the List<ShopCategory> type that loadCachedProducts passes to Gson.
 */
package app.shop2;

import app.reflect.TypeCapture;
import app.shopmodel.ShopCategory;

import java.util.List;

class ShopProductListToken extends TypeCapture<List<ShopCategory>> {
}
