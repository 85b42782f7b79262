/*
 * Base for activities without the side menu. setContentView places the subclass layout inside the
 * activity_base drawer shell. onCreate may override the locale, then calls setupContent, then
 * makes the toolbar the action bar with an up arrow that acts as back. Between onResume and
 * onPause a shake detector runs. The translation button is shown only when both the config and the
 * stored setting allow it.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Locale;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.dto.config.Config;
import pl.melrito.railsmobile.coreprovider.helpers.DisplayMetricsHelper;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;
import pl.melrito.railsmobile.coreprovider.helpers.Useful;
import pl.melrito.railsmobile.coreprovider.helpers.shake.OnShakeListenerTranslationManage;
import pl.melrito.railsmobile.coreprovider.helpers.shake.ShakeDetectorHolder;

public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Cached by getToolbar after its first lookup.
   */
  private Toolbar toolbar = null;
  /**
   * Settings id whose stored text is read as a boolean.
   */
  private static String translationModeKey = "translationMode";
    private TabLayout tabLayout = null;
    /**
     * Must call setContentView with a layout that, inside the shell, has R.id.toolbar and
     * R.id.translationBtn.
     */
    protected abstract void setupContent(Bundle savedInstanceState);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Config config = ConfigHelper.getConfig();
    Resources resources = getResources();
    Configuration conf = resources.getConfiguration();
    // For example, a config name containing "LTC" on a device whose country is PL gets
    // Locale("ltc"). "LTC" is tested first, so a name with both tags gets ltc. This runs before
    // setupContent, so the layout inflates with the new locale.
    if (config.getName().contains("LTC")&&conf.locale.getCountry().equals("PL")) {
      conf.locale = new Locale("ltc");
      resources.updateConfiguration(conf, resources.getDisplayMetrics());
    }
    else if (config.getName().contains("CTL")&&conf.locale.getCountry().equals("PL")) {
      conf.locale = new Locale("ctl");
      resources.updateConfiguration(conf, resources.getDisplayMetrics());
    }
    // setupContent must set a layout that contains R.id.toolbar, because the action bar is taken
    // from it next.
    setupContent(savedInstanceState);

    setSupportActionBar(this.getToolbar());
    // Non-null only because the toolbar was just set; a missing toolbar makes this line throw.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    Useful.setupWindow(this.getWindow());
    DisplayMetricsHelper.update(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    DisplayMetricsHelper.update(this);
    // A non-empty stored "AOM" value is broadcast again as the pendingNotifications extra on every
    // resume.
    String message = SettingsManager.findValueById("AOM");
    if (message != null && !message.isEmpty()) {
      sendBroadcast(new Intent().setAction("pl.melrito.railsmobile.aom.notification").putExtra("pendingNotifications", message));
    }
    // Re-initialised on each resume with this window. It is stopped in onPause, so shakes are not
    // handled while the activity is paused.
    ShakeDetectorHolder.init(this, this.getWindow());
    ShakeDetectorHolder.start();
    // parseBoolean gives false for null or any text other than "true" (any case), which hides the
    // button.
    boolean isTranslationModeOn = Boolean.parseBoolean(SettingsManager.findValueById(translationModeKey));
    findViewById(R.id.translationBtn).setVisibility((ConfigHelper.getConfig().checkResources("AllowTranslationManage")&& isTranslationModeOn ? View.VISIBLE : View.GONE));
  }

    @Override
    protected void onPause() {
        ShakeDetectorHolder.stop();
        super.onPause();
    }

    /**
     * Returns the toolbar, looking it up on first use.
     */
  protected Toolbar getToolbar(){
      if (null == this.toolbar) {
          this.toolbar = this.findViewById(R.id.toolbar);
      }
      return this.toolbar;
  }

  public void setToolbarTitle(String title){
    // A null or empty title leaves the current title as it is.
    if ((title != null) &&(!title.isEmpty())) {
      this.getToolbar().setTitle(title);
    }
  }

    public void setToolbarSubtitle(String subtitle){
        if ((subtitle != null) &&(!subtitle.isEmpty())) {
            this.getToolbar().setSubtitle(subtitle);
        }
    }
    @Override
    public void setContentView(int layoutResID)
    {
        // The shell is inflated without a parent, and the subclass layout is attached into its
        // activity_content frame. Every subclass therefore shares the same drawer and toolbar.
        DrawerLayout fullView = (DrawerLayout)getLayoutInflater().inflate(R.layout.activity_base, null);
        FrameLayout activityContainer = fullView.findViewById(R.id.activity_content);
        getLayoutInflater().inflate(layoutResID, activityContainer, true);
        super.setContentView(fullView);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up press as handled after it has acted as back.
        onBackPressed();
        return true;
    }

    /**
     * Its public (View) signature fits an XML onClick handler. Any failure opening the dialog is
     * shown as a toast and logged instead of being thrown.
     */
    public void TranslationBtnClick(View view) {
    try
           {
                OnShakeListenerTranslationManage translateDialog = new OnShakeListenerTranslationManage(this,this.getWindow());
                translateDialog.show();
            }
            catch(Exception e)
            {
                ToastHelper.showError(e.getMessage());
                Log.e("Trainslations " + this.getLocalClassName() + ": ",String.valueOf(e.getMessage()));
            }
    }

}
