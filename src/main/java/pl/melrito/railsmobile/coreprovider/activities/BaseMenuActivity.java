/*
 * Base for activities with the side navigation drawer and the main options menu. The menu shows a
 * document-send error item and an online or offline status item. updateMenuItems refreshes them
 * when the menu is created, on each resume, and when the main app broadcasts that a send attempt
 * ended; the receiver is registered only between onResume and onPause. onResume also records the
 * activity in a static field, which CommonApplication's exit receiver reads to close the task.
 * Locale override, shell wrapping, shake detection and the translation button work as in
 * BaseActivity, and onResume also checks for an update.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Locale;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.config.CurrentStateHelper;
import pl.melrito.railsmobile.coreprovider.dto.config.Config;
import pl.melrito.railsmobile.coreprovider.fragments.SideMenuFragmentDrawer;
import pl.melrito.railsmobile.coreprovider.helpers.ContextHelper;
import pl.melrito.railsmobile.coreprovider.helpers.DisplayMetricsHelper;
import pl.melrito.railsmobile.coreprovider.helpers.MenuHelper;
import pl.melrito.railsmobile.coreprovider.helpers.PackageHelper;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;
import pl.melrito.railsmobile.coreprovider.helpers.shake.OnShakeListenerTranslationManage;
import pl.melrito.railsmobile.coreprovider.helpers.shake.ShakeDetectorHolder;

public abstract class BaseMenuActivity
  extends AppCompatActivity
  implements SideMenuFragmentDrawer.FragmentDrawerListener
{
  private static String translationModeKey = "translationMode";
  /**
   * Set on each resume and never cleared here, so it can still point to a paused or finished
   * activity.
   */
  private static Activity currentActivity;

  private Toolbar toolbar = null;


  /**
   * Null until onCreateOptionsMenu runs, so updateMenuItems skips it before then.
   */
  private MenuItem onlineStatusItem;
  @Override
  public void onCreate(Bundle savedInstanceState)
  {

    super.onCreate(savedInstanceState);
    Config config = ConfigHelper.getConfig();
    Resources resources = getResources();
    Configuration conf = resources.getConfiguration();
    // The same locale override as in BaseActivity, applied before initViews inflates the layout.
    if (config.getName().contains("LTC")&&conf.locale.getCountry().equals("PL")) {
      conf.locale = new Locale("ltc");
      resources.updateConfiguration(conf, resources.getDisplayMetrics());
    }
    else if (config.getName().contains("CTL")&&conf.locale.getCountry().equals("PL")) {
      conf.locale = new Locale("ctl");
      resources.updateConfiguration(conf, resources.getDisplayMetrics());
    }
    // Must call setContentView before the toolbar and drawer lookups below, or they return null.
    initViews();

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // The drawer fragment comes from the inflated layout. setUp binds it to the drawer layout and
    // toolbar, and this activity receives its item callbacks.
    navigationDrawer = ((SideMenuFragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer));
    navigationDrawer.setUp(R.id.fragment_navigation_drawer, findViewById(R.id.drawer_layout), toolbar);
    navigationDrawer.setDrawerListener(this);
  }

  protected abstract void initViews();
  @Override
  public void setContentView(int layoutResID)
  {
    // Same wrapping as BaseActivity, but inside the activity_base_menu shell.
    DrawerLayout fullView = (DrawerLayout)getLayoutInflater().inflate(R.layout.activity_base_menu, null);
    FrameLayout activityContainer = fullView.findViewById(R.id.activity_content);
    getLayoutInflater().inflate(layoutResID, activityContainer, true);
    super.setContentView(fullView);
  }

  private SideMenuFragmentDrawer navigationDrawer;

  /**
   * Null until the first onCreateOptionsMenu, so onResume checks it before refreshing the user
   * item.
   */
  protected Menu menu;

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.main, menu);
    this.menu = menu;
    MenuHelper.updateUserMenuItem(menu);

    docErrorItem = menu.findItem(R.id.title_locomotive_doc_error);
    onlineStatusItem = menu.findItem(R.id.title_locomotive_online_status);

    // onResume may run before the menu exists, when both items are still null, so they are
    // refreshed here once found.
    updateMenuItems();
    return true;
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    DisplayMetricsHelper.update(this);
    // Makes this the activity the exit-all receiver finishes.
    currentActivity = this;

    updateMenuItems();

    // Paired with the unregister in onPause, so each resume registers it exactly once.
    registerReceiver(sendDocumentReceiver, new IntentFilter("pl.melrito.railsmobile.endTrySendDocument"));
    if (this.menu != null) {
      MenuHelper.updateUserMenuItem(this.menu);
    }
    String message = SettingsManager.findValueById("AOM");
    if (message != null && !message.isEmpty())
      sendBroadcast(new Intent().setAction("pl.melrito.railsmobile.aom.notification").putExtra("pendingNotifications", message));
    ShakeDetectorHolder.init(this, this.getWindow());
    ShakeDetectorHolder.start();
    PackageHelper.checkForUpdate(this);
    boolean isTranslationModeOn = Boolean.parseBoolean(SettingsManager.findValueById(translationModeKey));
    findViewById(R.id.translationBtn).setVisibility((ConfigHelper.getConfig().checkResources("AllowTranslationManage")&& isTranslationModeOn ? View.VISIBLE : View.GONE));
  }

  @Override
  protected void onPause()
  {
    ShakeDetectorHolder.stop();
    super.onPause();
    // Unregistering a receiver that is not registered throws; the catch keeps onPause from
    // failing.
    try {
      unregisterReceiver(sendDocumentReceiver);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private BroadcastReceiver sendDocumentReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The main app has finished a send attempt: the menu items are refreshed on the UI thread.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          updateMenuItems();
        }
      });
    }
  };

  /**
   * Null until onCreateOptionsMenu runs.
   */
  MenuItem docErrorItem;

  final void updateMenuItems()
  {
    // Each item is updated only once it exists, so calling this before the menu is built changes
    // nothing.
    if (docErrorItem != null)
    {
      // Shown with its click handler while a send error exists, hidden otherwise.
      if (CurrentStateHelper.getState().isAnySendDocumentError())
      {
          docErrorItem.setVisible(true);
          // The listener is set again on every refresh while an error exists. It opens the main
          // package's DocumentSynchroActivity through the app context, which is why NEW_TASK is
          // added. Returning false lets normal menu handling continue.
          docErrorItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
              if (item == docErrorItem) {
                Intent intent = new Intent();
                intent.setClassName("pl.melrito.railsmobile", "pl.melrito.railsmobile.activities.DocumentSynchroActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.getAppContext().startActivity(intent);
              }
              return false;
            }
          });
      }
      else
      {
        docErrorItem.setVisible(false);
      }
    }

    if (onlineStatusItem != null) {
      // When offline, tapping the item opens the data roaming settings; when online, the listener
      // is removed, so a tap does nothing here.
      if (!isNetworkAvailable()) {

        onlineStatusItem.setIcon(R.mipmap.ic_menu_items_offline_mode);
        onlineStatusItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            Intent intent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
            startActivity(intent);
            return true;
          }
        });
      } else {
        onlineStatusItem.setIcon(R.mipmap.ic_menu_items_online_mode);
        onlineStatusItem.setOnMenuItemClickListener(null);
      }
    }
  }

  private boolean isNetworkAvailable() {
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
      // With no active network this is null, and the call below throws. The catch turns that into
      // false, and a network that is still connecting counts as available.
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      return activeNetworkInfo.isConnectedOrConnecting();
    } catch (Exception e) {}
    return false;
  }

  public static Activity getCurrentActivity()
  {
    return currentActivity;
  }

  public void TranslationBtnClick(View view) {
    // Same handler as in BaseActivity: errors become a toast and a log entry.
    try{
      OnShakeListenerTranslationManage translateDialog = new OnShakeListenerTranslationManage(this,this.getWindow());
      translateDialog.show();
    }
    catch(Exception e){
      ToastHelper.showError(e.getMessage());
      Log.e("Trainslations " + this.getLocalClassName() + ": ",String.valueOf(e.getMessage()));
    }
  }
}
