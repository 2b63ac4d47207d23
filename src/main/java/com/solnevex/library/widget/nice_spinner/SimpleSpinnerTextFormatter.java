/*
 * Formats any spinner item as a plain Spannable of its toString(), so the item must be non-null.
 */
package com.solnevex.library.widget.nice_spinner;

import android.text.Spannable;
import android.text.SpannableString;

public class SimpleSpinnerTextFormatter implements SpinnerTextFormatter {

  public Spannable format(Object item) {
    return new SpannableString(item.toString());
  }
}
