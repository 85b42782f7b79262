package pl.melrito.railsmobile.mrailssmt.activities;

import android.view.View;

import butterknife.Unbinder;

/**
 * Keeps the target and one field for each view that bind gave a click listener.
 */
public class MainActivity$$ViewBinder$InnerUnbinder<T extends pl.melrito.railsmobile.mrailssmt.activities.MainActivity> implements Unbinder {

  private T target;

  View documentView;

  View stationsView;

  View btcDocumentView;

  View wcpView;

  View createWcpWorktimeView;

  View panelClearView;

  View kpdtClearView;

  View wcpClearView;

  View documentClearView;

  /**
   * The target is held until this unbinder is discarded.
   */
  protected MainActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  /**
   * Takes the click listeners off the recorded views and drops the target.
   */
  @Override
  public void unbind() {
    View[] views = {documentView, stationsView, btcDocumentView, wcpView, createWcpWorktimeView, panelClearView, kpdtClearView, wcpClearView, documentClearView};
    for (View view : views) {
      if (view != null) {
        view.setOnClickListener(null);
      }
    }
    target = null;
  }
}
