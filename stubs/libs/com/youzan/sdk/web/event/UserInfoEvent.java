/*
 * Stand-in for the YouZan shop SDK (com.youzan.sdk): the real shop web service isn't available
 * here. Raised when the shop page needs the signed-in user; without the shop's page bridge it
 * never is.
 */
package com.youzan.sdk.web.event;

import com.youzan.sdk.web.bridge.IBridgeEnv;

public abstract class UserInfoEvent {
    public abstract void call(IBridgeEnv env);
}
