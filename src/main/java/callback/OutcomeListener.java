package callback;

/**
 * Told whether a background job succeeded.
 */
public interface OutcomeListener {
    void onSuccess();

    void onError();
}
