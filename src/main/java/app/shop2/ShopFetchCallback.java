/*
 * Serves two roles chosen by constructor. One form forwards a state object with its stored fields
 * to r0_2.x. The shop form runs when a shop fetch finishes: on success it refills the fragment's
 * shared product list, shuffles and redisplays it, saves the version and the list as JSON, then
 * runs the continuation; on failure it only logs to analytics and Log. The fields are typed Object
 * so both forms can share them, and each method casts them back to the types its own constructor
 * stored.
 */
package app.shop2;

import android.util.Log;

import app.action.LoadStateAction;
import app.analytics.Analytics;
import app.callback.TaskCallback;
import app.runnable.IndexedRunnable;
import app.shopmodel.ShopResponse;
import app.task.TaskExecutor;

import com.applovin.impl.gc;
import com.applovin.impl.qh;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;

public final class ShopFetchCallback implements TaskCallback, gc.a_2 {
    public final Object fragment;
    public final Object response;
    public final int version;
    public final Object onDone;

    public ShopFetchCallback(s0_2.a_2 target, qh.f_2 primary, qh.f_2 secondary, int position) {
        this.fragment = target;
        this.version = position;
        // The a method passes response and onDone as the third and fourth arguments, in that
        // order.
        this.response = primary;
        this.onDone = secondary;
    }

    public ShopFetchCallback(ShopFragment shopFragment, TaskExecutor taskExecutor, int version, IndexedRunnable onDone) {
        this.fragment = shopFragment;
        // ShopFragment passes the same executor that runs this callback, so its result is read
        // here.
        this.response = taskExecutor;
        this.version = version;
        this.onDone = onDone;
    }

    @Override
    public void a(Object obj) {
        s0_2 state = (s0_2) obj;
        r0_2.x((s0_2.a_2) this.fragment, this.version, (qh.f_2) this.response, (qh.f_2) this.onDone, state);
    }

    @Override
    public void onComplete(TaskExecutor taskExecutor) {
        ShopFragment shopFragment = (ShopFragment) this.fragment;
        if (taskExecutor.successful) {
            Analytics.logEvent("shop_data_fetch", "scope", "shop");
            // A null result updates nothing, logs no error and leaves onDone unrun.
            ShopResponse shopResponse = (ShopResponse) ((TaskExecutor) this.response).result;

            if (shopResponse != null) {
                // The list is refilled in place because the adapter holds this same instance, and
                // shuffling happens before the notify so the shown order is shuffled.
                shopFragment.products.clear();
                shopFragment.products.addAll(shopResponse.categories);
                shopFragment.shuffleProducts();
                shopFragment.adapter.notifyDataSetChanged();

                LoadStateAction.editor.putInt("shop_version", this.version).apply();

                String json;
                Gson gson = new Gson();
                if (shopFragment.products == null) {
                    // Serializes a JSON null
                    StringWriter io = new StringWriter();
                    try {
                        gson.toJson(com.google.gson.JsonNull.INSTANCE, gson.newJsonWriter(io));
                    } catch (IOException e) {
                        // The IOException is rethrown unchecked, so it escapes onComplete before
                        // onDone can run.
                        throw new JsonIOException(e);
                    }
                    json = io.toString();
                } else {
                    // Serializes with the runtime list class; loadCachedProducts parses this
                    // string back using ShopProductListToken.
                    Class<?> aClass = shopFragment.products.getClass();
                    StringWriter io = new StringWriter();
                    try {
                        gson.toJson(shopFragment.products, aClass, gson.newJsonWriter(io));
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                    json = io.toString();
                }

                Log.d("ShopFragment", "saveShopProducts JSON: " + json);
                LoadStateAction.saveStringPref("shop_products", json);

                ((IndexedRunnable) this.onDone).run();
            }
        } else {
            Throwable th = taskExecutor.error;
            // No throwable gives "Unknown Error"; a throwable with a null message gives "Unknown
            // error" in the analytics and error logs but "null" in Log.e.
            String errorMessage = th != null ? th.getMessage() : "Unknown Error";
            // The stored version is not updated on failure, so the next onCreateView still sees
            // the mismatch and fetches again.
            Analytics.logEvent("error_shop_fetch_data", "server_version", String.valueOf(this.version), "error_message", (errorMessage != null ? errorMessage : "Unknown error"), "status", "error", "scope", "shop");
            Analytics.logError("Failed to fetch shop data: " + (errorMessage != null ? errorMessage : "Unknown error"), null);
            Log.e("ShopFragment", "fetchShopData error occurred: " + errorMessage);
        }
    }
}
