// Stand-in for AndroidX fragment's BackStackRecord under the name fragments.TransactionRecord (an alias of fragment.BackStackRecord).
package fragments;

import fragment.BackStackRecord;

public final class TransactionRecord extends BackStackRecord {
    public TransactionRecord(FragmentRegistry manager) {
        super(manager);
    }
}
