// Stand-in for Material's TabLayoutMediator.TabConfigurationStrategy: sets up the tab at a position.
package A4;

public interface k_2 {
    void e(g_2 tab, int position);
}
