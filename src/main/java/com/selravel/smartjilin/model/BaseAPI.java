/*
 * Response wrapper that counts a result as successful only when its code is 1000.
 */
package com.selravel.smartjilin.model;

import com.zhouyou.http.model.ApiResult;

public class BaseAPI<T> extends ApiResult<T> {

  @Override
  public boolean isOk() {
    return getCode() == 1000;
  }
}
