/*
 * Startup task that obtains the rewarded-ad manager for the application context and then marks the
 * fragment's mobile ads as initiated.
 */
package app.gamelist2;

import startup.StartupTask;
import ads.reward.RewardedAdManager;
import fragment.HostActivity;

import java.util.concurrent.ExecutorService;

public final class StartupCallback implements StartupTask {
  public final GameListFragment fragment;
  public final HostActivity context;

  public StartupCallback(
      final GameListFragment gameListFragment, final HostActivity hostActivity) {
    this.fragment = gameListFragment;
    this.context = hostActivity;
  }

  @Override
  public final void execute() {
    ExecutorService executorService = GameListFragment.backgroundExecutor;
    GameListFragment fragment = this.fragment;
    RewardedAdManager.getInstance(context.getApplicationContext());
    // Set only after getInstance returns, so an exception there leaves the flag unchanged.
    fragment.mobileAdsInitiated = true;
  }
}
