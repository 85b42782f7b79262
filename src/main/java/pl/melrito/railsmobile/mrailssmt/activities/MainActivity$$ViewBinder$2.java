/*
 * Forwards each click that passes the DebouncingOnClickListener base to MainActivity.onR7Click
 * with the clicked view; the binder and activity are fixed when the listener is built.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivity$$ViewBinder$2 extends DebouncingOnClickListener {

  final MainActivity$$ViewBinder binder;

  final MainActivity activity;

  MainActivity$$ViewBinder$2(pl.melrito.railsmobile.mrailssmt.activities.MainActivity$$ViewBinder finderLocal, pl.melrito.railsmobile.mrailssmt.activities.MainActivity target) {
    super();
    binder = finderLocal;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onR7Click(view);
  }
}
