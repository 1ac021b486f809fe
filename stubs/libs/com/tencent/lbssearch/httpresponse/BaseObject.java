/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch): the served SDK is too old
 * for these calls and the real search service isn't available here. Base of every search result.
 */
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
