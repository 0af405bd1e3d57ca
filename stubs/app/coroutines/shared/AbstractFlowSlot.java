// Stand-in for the coroutines library's shared-flow slot base.
package app.coroutines.shared;

public abstract class AbstractFlowSlot {
}
