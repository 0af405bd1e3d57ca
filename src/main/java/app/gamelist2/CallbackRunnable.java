/*
 * Pairs an int value and a target object with a kind code, and run() uses the kind to pick which
 * call receives the value. Kind 0 loads the game list for tab number value and posts it back to
 * the fragment's handler. Kind 1 reports progress, kind 5 updates an item's progress bar, and the
 * remaining kinds hand the value to other targets, so target must have the class each kind casts
 * it to.
 */
package app.gamelist2;

import helpers.UpdateRunnable;
import progress.ProgressListener;
import language.LanguageManager;
import wrappers.TargetWrapper;

import app.gamelist.ItemViewHolder;

import android.view.View;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.bumptech.glide.m_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class CallbackRunnable implements Runnable {

  public final int kind;
  public final Object target;
  public final int value;

  /**
   * Takes value first and kind second, the reverse of the field order, so swapping the two int
   * arguments changes which branch runs.
   */
  public CallbackRunnable(final int value, final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0 -> {
        ExecutorService executorService = GameListFragment.backgroundExecutor;
        GameListFragment gameListFragment = (GameListFragment) this.target;
        final ArrayList gamesForTab =
            LanguageManager.getInstance().getGamesForTab(this.value);
        // Only the lookup happens on the thread running this runnable; the UpdateRunnable is
        // posted so the list is applied on the handler's thread.
        gameListFragment.handler.post(
            new UpdateRunnable(1, gameListFragment, gamesForTab));
      }
      case 1 -> {
        final ProgressListener progressListener = (ProgressListener) this.target;
        progressListener.onProgress(this.value);
      }
      default -> {
        switch (this.kind) {
          case 2 -> com.applovin.impl.adview.a_2.r((com.applovin.impl.adview.a_2) this.target, this.value);
          case 3 -> com.applovin.impl.sdk.h_2.b((com.applovin.impl.sdk.h_2.a_2) this.target, this.value);
          case 4 -> MaxAdPlacer.a((MaxAdPlacer) this.target, this.value);
          case 5 -> {
            ItemViewHolder itemHolder =
                (ItemViewHolder) ((TargetWrapper) ((m_2) this.target).c).itemHolder;
            // The item's holder may already be gone, in which case the progress value is dropped.
            if (itemHolder != null)
              itemHolder.binding.progressBar.setProgress(this.value);
          }
          default -> {
            SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
            View view = sideSheetBehavior.p.get();
            if (view != null) sideSheetBehavior.u(view, false, this.value);
          }
        }
      }
    }
  }
}
