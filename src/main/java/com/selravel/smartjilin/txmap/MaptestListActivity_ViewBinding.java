/*
 * Connects MaptestListActivity's seven view fields to the views with the matching ids and
 * disconnects them on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument form searches the view it is given. Each lookup is required and
 * typed, so a missing id or a view of the wrong class fails when binding rather than later, on
 * first use. unbind sets every field to null and forgets the target, and a second call throws
 * IllegalStateException.
 */
package com.selravel.smartjilin.txmap;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selravel.smartjilin.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class MaptestListActivity_ViewBinding implements Unbinder {
  private MaptestListActivity target;

  public MaptestListActivity_ViewBinding(MaptestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaptestListActivity_ViewBinding(MaptestListActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.rvPoi = Utils.findRequiredViewAsType(source, R.id.rv_poi, "field 'rvPoi'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchCancel = Utils.findRequiredViewAsType(source, R.id.btn_search_cancel, "field 'btnSearchCancel'", TextView.class);
    target.poi_sheet = Utils.findRequiredViewAsType(source, R.id.poi_sheet, "field 'poi_sheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaptestListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw instead of clearing the fields again.
    this.target = null;

    target.mapView = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.rvPoi = null;
    target.etSearch = null;
    target.btnSearchCancel = null;
    target.poi_sheet = null;
  }
}
