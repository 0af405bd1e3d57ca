package app.onboarding;

/**
 * The consent manager under the name the rewarded ad code uses; consent.OnboardingManager is
 * the one implementation.
 */
public final class OnboardingManager {
    private OnboardingManager() {
    }

    public static consent.OnboardingManager getInstance() {
        return consent.OnboardingManager.getInstance();
    }
}
