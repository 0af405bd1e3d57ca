package app.action;

/**
 * The editor connection that InsertCoinAction.deleteSurroundingSpans batches its delete in. The
 * signatures are InputConnection's, so an input connection can implement it as it is.
 */
public interface EditConnection {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
