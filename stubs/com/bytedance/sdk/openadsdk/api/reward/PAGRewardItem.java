// Stand-in for Pangle's reward item.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
