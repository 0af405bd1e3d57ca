/*
 * Supplies the pages of a ViewPager2 as child fragments, one GameListFragment per position, with
 * the position doubling as the stable item id. Three maps keyed by item id share the bookkeeping:
 * fragments holds live page fragments, savedStates holds state captured when a still-valid page is
 * removed so a later bind can restore it, and itemIdsByHolder records which container view each
 * item is bound to. Binding creates or reuses a fragment and places it into the holder's
 * FrameLayout once that view is attached. Recycling and updateFragments remove fragments that lost
 * their holder or whose ids fall outside the title count. Adds and removals run as immediate
 * child-manager transactions, deferred while state is saved.
 */
package app.gamelist2;

import helpers.ConcurrentModifications;
import tabs.MediatorDataObserver;
import observers.MediatorLifecycleObserver;
import pageradapter.PagerMediator;
import pageradapter.PagerViewHolder;
import pageradapter.PlacementCallback;
import pageradapter.PendingPlacementObserver;
import app.analytics.Analytics;
import callbacks.CallbackRegistry;
import collection.LongArrayList;
import collection.LongIterator;
import collection.LongSparseArray;
import fragment.BackStackRecord;
import fragment.Fragment;
import fragment.FragmentLifecycleCallbacksHolder;
import fragment.FragmentManager;
import fragment.FragmentStateManager;
import fragment.Messages;
import fragment.SavedState;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GameListPagerAdapter extends RecyclerView.Adapter {

  /**
   * Created in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView, so it is
   * non-null only while the adapter is attached.
   */
  public PagerMediator mediator;
  public final GameListPageFragment pageFragment;
  public final LongSparseArray<Fragment> fragments = new LongSparseArray<>();
  public final LongSparseArray<SavedState> savedStates = new LongSparseArray<>();
  /**
   * Maps item id to the generated id of the FrameLayout it is bound to; a container id may appear
   * under at most one item, which findItemIdForHolder enforces.
   */
  public final LongSparseArray<Integer> itemIdsByHolder = new LongSparseArray<>();
  public final CallbackRegistry callbacks;
  /**
   * While false, updateFragments also sweeps fragments that have no holder and no attached view.
   */
  public boolean hasPendingUpdate;
  /**
   * Set when removeFragment meets a saved fragment-manager state; updateFragments does nothing
   * until this is true.
   */
  public boolean isUpdatePending;
  public final FragmentManager fragmentManager;
  public final Lifecycle lifecycle;

  public GameListPagerAdapter(GameListPageFragment pageFragment, GameListPageFragment host) {
    this.pageFragment = pageFragment;
    this.fragmentManager = host.getChildFragmentManager();
    this.lifecycle = host.mLifecycleRegistry;
    CallbackRegistry callbackRegistry = new CallbackRegistry(6, false);
    callbackRegistry.callbacks = new CopyOnWriteArrayList<>();
    this.callbacks = callbackRegistry;
    this.hasPendingUpdate = false;
    this.isUpdatePending = false;
    // Goes through super because this class's own setHasStableIds always throws.
    super.setHasStableIds(true);
  }

  /**
   * A container holds at most one view: more than one child fails at once, a view already in this
   * container is left alone, and otherwise the container is emptied and the view taken from any
   * old parent before being added.
   */
  public static void attachToLayout(View view, FrameLayout frameLayout) {
    if (frameLayout.getChildCount() > 1) {
      throw new IllegalStateException("Design assumption violated.");
    }
    if (view.getParent() == frameLayout) {
      return;
    }
    if (frameLayout.getChildCount() > 0) {
      frameLayout.removeAllViews();
    }
    if (view.getParent() != null) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    frameLayout.addView(view);
  }

  public final boolean isValidItemId(long itemId) {
    // Valid ids run from 0 to the title count minus one; with 5 titles, 4 is valid while 5 and -1
    // are not.
    return itemId >= 0 && itemId < pageFragment.pageTitles.length;
  }

  public final void updateFragments() {
    LongSparseArray<Fragment> longSparseArray;
    // Runs only when a removal was deferred and the fragment manager can take transactions again.
    if (!isUpdatePending || fragmentManager.isStateSaved()) {
      return;
    }
    LongArrayList longArrayList = new LongArrayList(0);
    int i = 0;
    while (true) {
      longSparseArray = this.fragments;
      if (i >= longSparseArray.size()) {
        break;
      }
      long itemId = longSparseArray.keyAt(i);
      // The holder mapping of an invalid id is dropped at once, so the second pass below also sees
      // that id as unbound.
      if (!isValidItemId(itemId)) {
        longArrayList.add(itemId);
        itemIdsByHolder.remove(itemId);
      }
      i++;
    }
    if (!hasPendingUpdate) {
      isUpdatePending = false;
      for (int index = 0; index < longSparseArray.size(); index = index + 1) {
        long key = longSparseArray.keyAt(index);
        // A fragment counts as orphaned only if no holder maps to it and its view is missing or in
        // no container; a view still inside a container keeps it alive.
        if (itemIdsByHolder.indexOfKey(key) < 0) {
          Fragment fragment = longSparseArray.get(key);
          if (fragment == null || fragment.mView == null
              || fragment.mView.getParent() == null) {
            longArrayList.add(key);
          }
        }
      }
    }
    // Removal happens after both scans, so the fragments map is not changed while it is walked by
    // index.
    LongIterator it = new LongIterator(longArrayList);
    while (it.hasNext()) {
      removeFragment(it.next().longValue());
    }
  }

  /**
   * Returns the item id bound to a container id, or null when none is; two ids on one container
   * throw.
   */
  public final Long findItemIdForHolder(int containerId) {
    Long itemId = null;
    for (int index = 0; index < itemIdsByHolder.size(); index++) {
      if (itemIdsByHolder.valueAt(index).intValue() == containerId) {
        if (itemId != null) {
          throw new IllegalStateException(
              "Design assumption violated: a ViewHolder can only be bound to one item at a time.");
        }
        itemId = itemIdsByHolder.keyAt(index);
      }
    }
    return itemId;
  }

  public final void placeFragmentInHolder(PagerViewHolder pagerViewHolder) {
    long itemId = pagerViewHolder.getItemId();
    // onBindViewHolder stores the fragment before this is called, so a miss means the maps are out
    // of step.
    Fragment fragment = fragments.get(itemId);
    if (fragment == null) {
      throw new IllegalStateException("Design assumption violated.");
    }
    FrameLayout frameLayout = (FrameLayout) pagerViewHolder.itemView;
    View view = fragment.mView;
    // A fragment not yet added must not already have a view.
    if (!fragment.isAdded() && view != null) {
      throw new IllegalStateException("Design assumption violated.");
    }
    // Added but view not created yet: a lifecycle callback on the child manager moves the view
    // into this container once it exists.
    if (fragment.isAdded() && view == null) {
      PlacementCallback placementCallback = new PlacementCallback(this, fragment, frameLayout);
      ((CopyOnWriteArrayList) fragmentManager.mLifecycleCallbacksDispatcher.mLifecycleCallbacks)
          .add(new FragmentLifecycleCallbacksHolder(placementCallback, false));
    } else {
      // Added with a view: if the view already sits in this container nothing happens; otherwise
      // attachToLayout moves it here.
      if (fragment.isAdded() && view.getParent() != null) {
        if (view.getParent() != frameLayout) {
          attachToLayout(view, frameLayout);
          return;
        }
        return;
      }
      if (fragment.isAdded()) {
        attachToLayout(view, frameLayout);
        return;
      }
      // Not added: the add may only run while the manager's state is not saved, and the placement
      // callback is registered first so the view lands in this container as soon as it is created.
      if (!fragmentManager.isStateSaved()) {
        PlacementCallback placementCallback = new PlacementCallback(this, fragment, frameLayout);
        ((CopyOnWriteArrayList) fragmentManager.mLifecycleCallbacksDispatcher.mLifecycleCallbacks)
            .add(new FragmentLifecycleCallbacksHolder(placementCallback, false));
        CallbackRegistry callbackRegistry = callbacks;
        ArrayList list = new ArrayList<>();
        Iterator it = ((CopyOnWriteArrayList) callbackRegistry.callbacks).iterator();
        // The transaction runs only when the registry holds no callbacks; any registered callback
        // makes this throw before anything is added.
        if (it.hasNext()) {
          throw ConcurrentModifications.create(it);
        }
        try {
          if (fragment.mMenuVisible) {
            fragment.mMenuVisible = false;
          }
          BackStackRecord transaction = new BackStackRecord(fragmentManager);
          StringBuilder sb = new StringBuilder("f");
          sb.append(pagerViewHolder.getItemId());
          // The tag is f followed by the item id, for example f2 for the third tab;
          // PageChangeDispatcher finds a tab's fragment by this same tag.
          transaction.doAddOp(0, fragment, sb.toString(), 1);
          // The new page is capped at STARTED, so this transaction by itself does not resume it.
          transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
          transaction.disallowAddToBackStack();
          // Executed immediately and kept off the back stack, so pressing back does not undo page
          // changes.
          transaction.mManager.execSingleAction(transaction, false);
          // Requires mediator to be set, which holds only while the adapter is attached to a
          // RecyclerView.
          mediator.updateState(false);
          return;
        } finally {
          CallbackRegistry.release(list);
        }
      }
      if (fragmentManager.mDestroyed) {
        return;
      }
      // State is saved: placement waits for an observer on the host lifecycle to retry with this
      // holder.
      PendingPlacementObserver pendingPlacementObserver = new PendingPlacementObserver(this,
          pagerViewHolder);
      lifecycle.addObserver(pendingPlacementObserver);
    }
  }

  /**
   * Detaches and removes the fragment for the item id. If the id is still valid, the fragment's
   * state is kept so a later bind can restore it. An id with no fragment is a no-op.
   */
  public final void removeFragment(long itemId) {
    LongSparseArray<Fragment> longSparseArray = this.fragments;
    Fragment fragment = longSparseArray.get(itemId);
    if (fragment == null) {
      return;
    }
    View view = fragment.mView;
    // Empties the container holding the page's view; attachToLayout keeps only that view in it.
    if (view != null) {
      ViewParent parent = view.getParent();
      if (parent != null) {
        ((FrameLayout) parent).removeAllViews();
      }
    }
    boolean isValidItemId = isValidItemId(itemId);
    // An id outside the current page range will not be bound again, so its saved state is
    // discarded.
    if (!isValidItemId) {
      savedStates.remove(itemId);
    }
    if (!fragment.isAdded()) {
      longSparseArray.remove(itemId);
      return;
    }
    // No transaction may run while state is saved: the fragment stays in the map and
    // updateFragments retries it later.
    if (fragmentManager.isStateSaved()) {
      isUpdatePending = true;
      return;
    }
    CallbackRegistry callbackRegistry = callbacks;
    if (fragment.isAdded() && isValidItemId(itemId)) {
      ArrayList list = new ArrayList<>();
      Iterator it = ((CopyOnWriteArrayList) callbackRegistry.callbacks).iterator();
      if (it.hasNext()) {
        throw ConcurrentModifications.create(it);
      }
      String str = fragment.mWho;
      HashMap hashMap = (HashMap) fragmentManager.mFragmentStore.mActive;
      FragmentStateManager fragmentStateManager = (FragmentStateManager) hashMap.get(str);
      // The fragment must be the one the child manager has active under its mWho key; otherwise
      // the manager raises an exception.
      if (fragmentStateManager == null || !fragmentStateManager.mFragment.equals(fragment)) {
        fragmentManager.throwException(
            new IllegalStateException(Messages.format("Fragment ", fragment, " is not currently in the FragmentManager")));
        throw null;
      }
      Fragment managedFragment = fragmentStateManager.mFragment;
      SavedState savedState = null;
      // State is captured only when mState is above -1. Otherwise null is stored under itemId, and
      // the bind step then treats it as having no state.
      if (managedFragment.mState > -1) {
        Bundle bundle = fragmentStateManager.saveBasicState();
        if (bundle != null) {
          savedState = new SavedState(bundle);
        }
      }
      CallbackRegistry.release(list);
      // Stored even when null, replacing any older state for this id.
      savedStates.put(itemId, savedState);
    }
    ArrayList list = new ArrayList<>();
    Iterator it = ((CopyOnWriteArrayList) callbackRegistry.callbacks).iterator();
    if (it.hasNext()) {
      throw ConcurrentModifications.create(it);
    }
    try {
      BackStackRecord transaction = new BackStackRecord(fragmentManager);
      transaction.remove(fragment);
      transaction.disallowAddToBackStack();
      transaction.mManager.execSingleAction(transaction, false);
      // The map entry is dropped only after the remove transaction ran; if that throws, the entry
      // stays.
      longSparseArray.remove(itemId);
    } finally {
      CallbackRegistry.release(list);
    }
  }

  @Override
  public final int getItemCount() {
    return pageFragment.pageTitles.length;
  }

  @Override
  public final long getItemId(int position) {
    // Item id equals position, which is why fragments and savedStates are looked up by position in
    // onBindViewHolder.
    return position;
  }

  @Override
  public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // Only one RecyclerView at a time: a second attach before a detach throws.
    if (mediator != null) {
      throw new IllegalArgumentException();
    }
    PagerMediator pagerMediator = new PagerMediator(this);
    mediator = pagerMediator;
    // Registers a page-change callback, a data observer and a lifecycle observer, each of which
    // onDetachedFromRecyclerView removes again.
    ViewPager2 viewPagerAttachAdapter = PagerMediator.getViewPager(recyclerView);
    pagerMediator.viewPager = viewPagerAttachAdapter;
    PageChangeDispatcher pageCallback = new PageChangeDispatcher(pagerMediator, 1);
    pagerMediator.pageCallback = pageCallback;
    ((ArrayList) viewPagerAttachAdapter.mExternalPageChangeCallbacks.target).add(pageCallback);
    MediatorDataObserver mediatorDataObserver = new MediatorDataObserver(pagerMediator, 1);
    pagerMediator.dataObserver = mediatorDataObserver;
    registerAdapterDataObserver(mediatorDataObserver);
    MediatorLifecycleObserver mediatorLifecycleObserver = new MediatorLifecycleObserver(
        pagerMediator, 1);
    pagerMediator.lifecycleObserver = mediatorLifecycleObserver;
    lifecycle.addObserver(mediatorLifecycleObserver);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PagerViewHolder pagerViewHolder = (PagerViewHolder) viewHolder;
    long itemId = pagerViewHolder.getItemId();
    int id = ((FrameLayout) pagerViewHolder.itemView).getId();
    Long itemIdForHolder = findItemIdForHolder(id);
    LongSparseArray<Integer> longSparseArray = itemIdsByHolder;
    // A reused holder may still carry an older item: if container 42 showed item 3 and now binds
    // item 1, fragment 3 is removed with its state kept since 3 is valid, and the map then records
    // 1 to 42.
    if (itemIdForHolder != null && itemIdForHolder.longValue() != itemId) {
      removeFragment(itemIdForHolder.longValue());
      longSparseArray.remove(itemIdForHolder);
    }
    longSparseArray.put(itemId, Integer.valueOf(id));
    if (fragments.indexOfKey(position) < 0) {
      Fragment fragment;
      try {
        Log.d("GameListPageFragment", "createFragment position=" + position);
        fragment = new GameListFragment(position);
      } catch (Exception e) {
        Analytics.logError("Error creating fragment for position " + position, e);
        throw e;
      }
      SavedState savedState = savedStates.get(position);
      if (fragment.mFragmentManager != null) {
        throw new IllegalStateException("Fragment already added");
      }
      // Seeds the new fragment with state kept from an earlier removal, or null when none was
      // kept.
      Bundle bundle = (savedState == null || savedState.mState == null) ? null : savedState.mState;
      fragment.mSavedFragmentState = bundle;
      fragments.put(position, fragment);
    }
    // A detached container is left empty here; onViewAttachedToWindow places the fragment once it
    // attaches.
    if (((FrameLayout) pagerViewHolder.itemView).isAttachedToWindow()) {
      placeFragmentInHolder(pagerViewHolder);
    }
    updateFragments();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View container = new FrameLayout(viewGroup.getContext());
    container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    // A unique id per container is what itemIdsByHolder uses to tell holders apart.
    container.setId(View.generateViewId());
    container.setSaveEnabled(false);
    return new PagerViewHolder(container);
  }

  @Override
  public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    PagerMediator pagerMediator = mediator;
    ViewPager2 viewPager = PagerMediator.getViewPager(recyclerView);
    PageChangeDispatcher pageCallback = (PageChangeDispatcher) pagerMediator.pageCallback;
    ((ArrayList) viewPager.mExternalPageChangeCallbacks.target).remove(pageCallback);
    MediatorDataObserver mediatorDataObserver = (MediatorDataObserver) pagerMediator.dataObserver;
    GameListPagerAdapter gameListPagerAdapter = (GameListPagerAdapter) pagerMediator.adapter;
    gameListPagerAdapter.unregisterAdapterDataObserver(mediatorDataObserver);
    MediatorLifecycleObserver mediatorLifecycleObserver = (MediatorLifecycleObserver) pagerMediator.lifecycleObserver;
    gameListPagerAdapter.lifecycle.removeObserver(mediatorLifecycleObserver);
    pagerMediator.viewPager = null;
    mediator = null;
  }

  @Override
  public final boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
    // Returning true lets RecyclerView recycle the holder even when its view still has transient
    // state.
    return true;
  }

  @Override
  public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
    placeFragmentInHolder((PagerViewHolder) viewHolder);
    updateFragments();
  }

  @Override
  public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    // Frees the page of a container being reused; valid ids keep their state for the next bind.
    Long itemIdForHolder = findItemIdForHolder(((FrameLayout) ((PagerViewHolder) viewHolder).itemView).getId());
    if (itemIdForHolder != null) {
      removeFragment(itemIdForHolder.longValue());
      itemIdsByHolder.remove(itemIdForHolder);
    }
  }

  @Override
  public final void setHasStableIds(boolean hasStableIds) {
    // Stable ids are switched on in the constructor; turning them off would break the maps keyed
    // by item id.
    throw new UnsupportedOperationException(
        "Stable Ids are required for the adapter to function properly, and the adapter takes care of setting the flag.");
  }
}
