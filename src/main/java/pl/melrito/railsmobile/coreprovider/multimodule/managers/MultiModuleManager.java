/*
 * Gives static entry points for KPDT lookups. findKpdt puts the search criteria into
 * FindKPDTParams, turns them into JSON and sends them through InfoManager as a "FindKPDT" request
 * under "WCP", with the result going to the callback. showKpdtDialog opens a non-cancellable
 * selection dialog whose adapter is built from the date range and filter text, and the choice is
 * reported to the given listener.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.managers;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.Date;

import pl.melrito.railsmobile.coreprovider.bl.InfoManager;
import pl.melrito.railsmobile.coreprovider.callback.RailsGenericInfoCallback;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.KpdtDialogAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.FindKPDTParams;
import pl.melrito.railsmobile.coreprovider.multimodule.fragments.ChooseDictionaryKPDTDialogFragment;

public class MultiModuleManager {
    public static void findKpdt(String operatorId, Date kpdtDate, Date deadline, String kpdtNo,String panelNo, Integer[] statusId, RailsGenericInfoCallback railsGenericInfoCallback) {
        FindKPDTParams params = new FindKPDTParams();
        // The operator id is sent as the worker id.
        params.workerId = operatorId;
        params.startDate = kpdtDate;
        params.endDate = deadline;
        params.kpdtNo = kpdtNo;
        params.panelNo = panelNo;
        params.statusId = statusId;

        InfoManager.getInfo("WCP", "FindKPDT", GsonHelper.getGson().toJson(params), railsGenericInfoCallback);
    }

    public static void showKpdtDialog(int id, Context context, Date startDate, Date endDate, String filter,
                                      ChooseDictionaryKPDTDialogFragment.ChooseDictionaryDialogListener callback){
        ChooseDictionaryKPDTDialogFragment dictionaryDialogFragment = new ChooseDictionaryKPDTDialogFragment();
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentManager fm = ((FragmentActivity)context).getSupportFragmentManager();

        dictionaryDialogFragment.setAdapter(new KpdtDialogAdapter(context, startDate, endDate, filter));
        dictionaryDialogFragment.setCancelable(false);
        dictionaryDialogFragment.setDialogId(id);
        dictionaryDialogFragment.setListener(callback);
        dictionaryDialogFragment.show(fm, "KPDT");
    }

}
