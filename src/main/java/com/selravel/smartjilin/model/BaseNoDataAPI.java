/*
 * Response wrapper whose isOk reports success for every result, whatever its code.
 */
package com.selravel.smartjilin.model;

import com.zhouyou.http.model.ApiResult;

public class BaseNoDataAPI<T> extends ApiResult<T> {

  @Override
  public boolean isOk() {
    return true;
  }
}
