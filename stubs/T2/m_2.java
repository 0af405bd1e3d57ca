// Stand-in for Play services ads' OnUserEarnedRewardListener: b() runs when the user earns the reward.
package T2;

public interface m_2 {
    void b();
}
