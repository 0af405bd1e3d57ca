/*
 * Base class whose default getItems returns an immutable empty list.
 */
package app.defaults;

import java.util.Collections;
import java.util.List;

public abstract class EmptyListSource {
    public List getItems() {
        return Collections.emptyList();
    }
}
