/*
 * Shows shop categories in a vertical RecyclerView. onCreateView binds the views, hides the host
 * search view and attaches an adapter over the products list. When online it loads cached JSON if
 * the stored shop version equals the server's; otherwise it starts a ShopFetchCallback that
 * refills the list, saves the cache and runs the continuation. When offline it loads the cache,
 * shuffles it and builds notice cards from the sales platforms found. The products list is shared
 * with the adapter and the callback and is always changed in place.
 */
package app.shop2;

import app.action.LoadStateAction;
import app.analytics.Analytics;
import app.base.HiltBaseFragment;
import app.binder.ViewBinder;
import app.config.AppSettingsManager;
import app.handler.FragmentRunnable;
import app.runnable.IndexedRunnable;
import app.shop.ShopInfoAdapter;
import app.shopmodel.ShopCategory;
import app.shopmodel.ShopProduct;
import app.task.TaskExecutor;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.Connectivity;
import com.elberio.retroxel.R;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import views.LayoutBinding;

public class ShopFragment extends HiltBaseFragment {
  public LayoutBinding binding;
  public ShopInfoAdapter adapter;
  /**
   * The adapter and ShopFetchCallback both use this instance, so it is cleared and refilled in
   * place, never replaced.
   */
  public final ArrayList<ShopCategory> products = new ArrayList<>();

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.fragment_shop, parent, false);
    // Tracks the view being looked up, so the exception below names the one that was missing.
    int missingId = R.id.shopNoticeLayout;
    LinearLayout noticeLayout = (LinearLayout) ViewBinder.findChild(R.id.shopNoticeLayout, view);
    if (noticeLayout != null) {
      missingId = R.id.shopRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBinder.findChild(R.id.shopRecyclerView, view);
      if (recyclerView != null) {
        binding = new LayoutBinding((ConstraintLayout) view, noticeLayout, recyclerView, 17);
        ((SearchView) hostBinding.appBar.searchView).setVisibility(View.GONE);

        ((RecyclerView) binding.f).setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter wraps products, so later changes show after notifyDataSetChanged.
        adapter = new ShopInfoAdapter(1, products);
        ((RecyclerView) binding.f).setAdapter(adapter);

        if (Connectivity.isConnected(requireContext())) {
          // Run directly on the cache path; on the fetch path it is wrapped in onFetched and runs
          // only after a successful fetch.
          FragmentRunnable showProducts = new FragmentRunnable(this, 9);
          if (!isAdded()) {
            Log.w("ShopFragment", "Fragment not added. Skipping fetchShopData.");
          } else {
            // Defaults to 0 when no version is stored. Example: cached 3 and server 4 trigger a
            // fetch, and the callback then stores 4.
            int cachedVersion = LoadStateAction.preferences.getInt("shop_version", 0);
            int serverVersion = AppSettingsManager.getInstance().shopTab.version;
            // The cache is used only while it matches the server's shop version
            if (cachedVersion == serverVersion && LoadStateAction.preferences.contains("shop_products")) {
              Log.d("ShopFragment", "Shop version is up to date. Loading cached data.");
              loadCachedProducts();
              adapter.notifyDataSetChanged();
              if (isAdded()) {
                showProducts.run();
              }
            } else {
              Log.d("ShopFragment", "Shop version mismatch. Fetching new data...");
              IndexedRunnable onFetched = new IndexedRunnable(8, this, showProducts);
              TaskExecutor executor = new TaskExecutor(1);
              // The callback is given the executor that runs it so it can read that executor's
              // result.
              executor.execute(new ShopFetchCallback(this, executor, serverVersion, onFetched));
            }
          }
        } else {
          Log.w("ShopFragment", "No network connection. Loading cached data.");
          loadCachedProducts();
          shuffleProducts();
          setupShopNotices();
        }

        return (ConstraintLayout) binding.c;
      }
    }
    // Reached when either required child is missing; the message names its resource.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  /**
   * Clearing first means an absent, empty or unparsable cache leaves the list empty, not stale. A
   * missing key reads as the empty default and returns early, and parse exceptions are caught and
   * logged.
   */
  public final void loadCachedProducts() {
    products.clear();

    String jsonStr = LoadStateAction.preferences.getString("shop_products", "");
    Log.d("ShopFragment", "loadShopProducts Cached JSON: " + jsonStr);

    if (jsonStr.isEmpty()) {
      Log.w("ShopFragment", "Cached shop products are empty.");
      return;
    }

    try {
      Type listType = new ShopProductListToken().type;
      Gson gson = new Gson();
      // A stored JSON null parses to null, which takes the logged branch below.
      List<ShopCategory> loadedProducts = (List<ShopCategory>) gson.fromJson(jsonStr, listType);
      if (loadedProducts != null) {
        products.addAll(loadedProducts);
      } else {
        Log.e("ShopFragment", "Failed to parse cached shop products: Result is null.");
      }
    } catch (Exception e) {
      Log.e("ShopFragment", "Error parsing cached shop products.", e);
      Analytics.logError("Error parsing cached shop products.", e);
    }
  }

  /**
   * Builds one notice card for each distinct sales platform that has a text_shop_desc_ string
   * resource, or one general card if none do.
   */
  public final void setupShopNotices() {
    if (!isAdded()) {
      Log.w("ShopFragment", "Fragment is not added. Skipping setupShopNotices.");
      return;
    }

    ((LinearLayout) binding.d).removeAllViews();
    // A set, so a platform listed by many products yields one card; card order follows set
    // iteration.
    HashSet<String> salesPlatforms = new HashSet<>();
    for (ShopCategory product : products) {
      // A category may list no products, as in shuffleProducts.
      if (product.getProducts() == null) {
        continue;
      }
      for (ShopProduct info : product.getProducts()) {
        salesPlatforms.add(info.getSalesPlatform());
      }
    }

    LayoutInflater inflater = LayoutInflater.from(requireContext());
    boolean hasNotice = false;
    for (String salesPlatform : salesPlatforms) {
      Log.d("ShopFragment", "shop salesPlatform:" + salesPlatform);
      String descKey = "text_shop_desc_" + salesPlatform;
      // getIdentifier returns 0 when no resource has that name, so that platform gets no card.
      int resId = getResources().getIdentifier(descKey, "string", requireContext().getPackageName());
      if (resId != 0) {
        hasNotice = true;
        h1_2 noticeBinding = h1_2.y(inflater, (LinearLayout) binding.d);
        ((MaterialTextView) noticeBinding.c).setText(getString(resId));
        ((LinearLayout) binding.d).addView((MaterialCardView) noticeBinding.b);
      }
    }

    // Falls back to the general notice when no platform has its own text
    if (!hasNotice) {
      h1_2 noticeBinding = h1_2.y(inflater, (LinearLayout) binding.d);
      ((MaterialTextView) noticeBinding.c).setText(getString(R.string.text_shop_desc));
      ((LinearLayout) binding.d).addView((MaterialCardView) noticeBinding.b);
    }
  }

  /**
   * Shuffles the products within each category in place; the order of categories is left
   * unchanged, and null or empty lists are skipped.
   */
  public final void shuffleProducts() {
    for (ShopCategory category : products) {
      List<ShopProduct> items = category.getProducts();
      if (items != null && !items.isEmpty()) {
        Collections.shuffle(items);
        Log.d("ShopFragment", "Products for category '" + category.getCategory().getName() + "' shuffled.");
      }
    }
  }
}
