/*
 * Callback receiving the NiceSpinner, item view, position and id on selection.
 */
package com.solnevex.library.widget.nice_spinner;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
  void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
