package pl.melrito.railsmobile.mrailssmt.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the document text view to onR7Click; the debouncing base drops rapid repeat
 * clicks.
 */
class MainActivity$$ViewBinder$1 extends DebouncingOnClickListener {

  final MainActivity$$ViewBinder binder;

  final MainActivity activity;

  MainActivity$$ViewBinder$1(pl.melrito.railsmobile.mrailssmt.activities.MainActivity$$ViewBinder finderLocal, pl.melrito.railsmobile.mrailssmt.activities.MainActivity target) {
    super();
    binder = finderLocal;
    activity = target;
  }

  /**
   * Only the target activity is used here; the binder reference is kept but never read.
   */
  @Override
  public void doClick(View view) {
    activity.onR7Click(view);
  }
}
