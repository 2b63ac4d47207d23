/*
 * Turns a spinner item of type T into styled display text.
 */
package com.solnevex.library.widget.nice_spinner;

import android.text.Spannable;

public interface SpinnerTextFormatter<T> {
  Spannable format(T item);
}
