/*
 * Backs a dialog that searches KPDT documents on the server and lists the results. search reads
 * the query as JSON search parameters and calls MultiModuleManager.findKpdt for the current user.
 * On success it replaces the adapter's items with the found documents and passes the same list to
 * the caller's AsyncResponse; a server error is shown as a toast instead. Rows show the KPDT id,
 * number and worker name, plus start and end dates only when the WCPValidateKpdt resource was
 * enabled at construction.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.callback.RailsGenericInfoCallback;
import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.config.UserContext;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.helpers.NetWorkHelper;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.FoundKPDTData;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.FoundKPDTDataResult;
import pl.melrito.railsmobile.coreprovider.multimodule.fragments.ChooseDictionaryKPDTDialogFragment;
import pl.melrito.railsmobile.coreprovider.multimodule.managers.MultiModuleManager;

public class KpdtDialogAdapter extends DictionaryDialogListAdapter<FoundKPDTDataResult, FoundKPDTData> {

    /**
     * Result of the last successful search; each load replaces it rather than appending to it.
     */
    List<FoundKPDTData> documents;

    private SimpleDateFormat dateFormat;
    private Date fromDate;
    private Date toDate;

    /**
     * Passed unchanged to every findKpdt call alongside the parsed query parameters.
     */
    private String filter;

    private boolean validateKpdt;

    public KpdtDialogAdapter(Context context, Date fromDate, Date toDate, String filter) {
        super(context, new ArrayList<>());
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.filter = filter;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Read once here, so a configuration change affects only adapters created afterwards.
        validateKpdt = ConfigHelper.getConfig().checkResources( "WCPValidateKpdt" );
    }

    /**
     * The dates the dialog puts into its search query.
     */
    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    @Override
    public void search(String query, AsyncResponse<FoundKPDTDataResult, FoundKPDTData> asyncResponse) {
        // Without a network, or with an empty query, nothing is sent and asyncResponse is never
        // called, so the list keeps its previous items.
        if( !NetWorkHelper.isNetworkAvailable(context) || query.isEmpty() ) return;

        // The query is a JSON-serialized set of search parameters
        ChooseDictionaryKPDTDialogFragment.Params params = GsonHelper.getGson().fromJson( query, ChooseDictionaryKPDTDialogFragment.Params.class );

        // The dates and number come from the parsed query, not from the fromDate and toDate held
        // by the adapter.
        MultiModuleManager.findKpdt(UserContext.getCurrentUser().getLogin(), params.dateFrom, params.dateTo, params.kpdtNo, filter, new Integer[]{1, 2 }, new RailsGenericInfoCallback<FoundKPDTDataResult>(FoundKPDTDataResult.class) {
            @Override
            public void onInfo(FoundKPDTDataResult data) {
                onDocumentsLoaded( data );
            }

            @Override
            public void onData(GenericResponse genericResponse) {
                ToastHelper.showError( genericResponse.getExceptionMessage() );
            }

            public void onDocumentsLoaded( FoundKPDTDataResult data ) {
                documents = new ArrayList<>( Arrays.asList( data.kpdtDocuments ) );
                // Clearing before adding makes the displayed items equal to this result alone.
                items.clear();
                items.addAll( documents );
                asyncResponse.onResult( documents );
            }
        });
    }

    @Override
    public View getItemView(int position, FoundKPDTData item, View convertView ) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.list_row_kpdt_dialog, null);
        }

        // A null item returns the row without touching any of its text views.
        if( item == null ) return convertView;

        TextView tvId = convertView.findViewById(R.id.ID);
        TextView title = convertView.findViewById(R.id.title);
        TextView subtitle1 = convertView.findViewById(R.id.subtitle1);
        TextView subtitle2 = convertView.findViewById(R.id.subtitle2);
        TextView subtitle3 = convertView.findViewById(R.id.subtitle3);
        TextView subtitle4 = convertView.findViewById(R.id.subtitle4);

        tvId.setText(getItemIdText(item));
        title.setText( getItemTitle( item ) );
        // The worker name goes into subtitle2 instead, and a null name shows as empty text.
        subtitle1.setVisibility( View.GONE );
        subtitle2.setText( item.getWorkerFullName() == null ? "" : item.getWorkerFullName() );

        if( validateKpdt )
        {
            if( item.getStartDate() != null ) {
                // Dates use the "yyyy-MM-dd HH:mm" pattern set in the constructor; a missing date
                // gives empty text.
                subtitle3.setText(dateFormat.format(item.getStartDate()));
            }
            else {
                subtitle3.setText( "" );
            }

            if( item.getEndDate() != null ) {
                subtitle4.setText(dateFormat.format( item.getEndDate() ) );
            }
            else {
                subtitle4.setText( "" );
            }
        }
        else {
            subtitle3.setVisibility( View.GONE );
            subtitle4.setVisibility( View.GONE );
        }

        return convertView;
    }

    @Override
    public String getItemIdText( FoundKPDTData item ) {
        // String.valueOf turns the id into text; a null item gives null.
        return item != null ? String.valueOf( item.kpdtId ) : null;
    }

    @Override
    public String getItemTitle(FoundKPDTData item) {
        return item != null ? String.valueOf( item.kpdtNo ) : null;
    }

    @Override
    public String getItemSubtitle(FoundKPDTData item) {
        return item != null ? String.valueOf( item.workerFullName ) : null;
    }
}
