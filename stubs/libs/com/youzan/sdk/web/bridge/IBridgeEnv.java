/*
 * Stand-in for the YouZan shop SDK (com.youzan.sdk): the real shop web service isn't available
 * here. The page context an event comes from.
 */
package com.youzan.sdk.web.bridge;

public interface IBridgeEnv {
}
