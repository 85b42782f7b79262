package pl.melrito.railsmobile.mrailssmt.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the wcp clear button to onWcpClearButtonClick; rapid repeat clicks are dropped
 * by the base.
 */
class MainActivity$$ViewBinder$8 extends DebouncingOnClickListener {

  final MainActivity$$ViewBinder binder;

  final MainActivity activity;

  MainActivity$$ViewBinder$8(pl.melrito.railsmobile.mrailssmt.activities.MainActivity$$ViewBinder finderLocal, pl.melrito.railsmobile.mrailssmt.activities.MainActivity target) {
    super();
    binder = finderLocal;
    activity = target;
  }

  /**
   * The view is passed through unchanged, so the handler can tell which view was clicked.
   */
  @Override
  public void doClick(View view) {
    activity.onWcpClearButtonClick(view);
  }
}
