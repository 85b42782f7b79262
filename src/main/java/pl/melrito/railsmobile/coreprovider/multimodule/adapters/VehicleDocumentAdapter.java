/*
 * Shows a vehicle's documents in a RecyclerView. Each row gets a numbered title, a validity line
 * built from the document dates, and a download button shown only when the document has an
 * attachment. A click on that button passes the document to the public downloadItem callback,
 * which the owner sets after construction; while it is null, clicks do nothing. The list passed in
 * is indexed by position, so the row count and the bound rows follow its current contents.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.helpers.DateFormatProvider;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.VehicleDocument;

public class VehicleDocumentAdapter extends RecyclerView.Adapter<VehicleDocumentAdapter.VehicleDocumentViewHolder> {

    /**
     * The caller's list is stored as given, not copied.
     */
    private List<VehicleDocument> documents;
    public IDownloadItem downloadItem;
    public VehicleDocumentAdapter(Context context, List<VehicleDocument> data) {
        documents = data;
    }

    @Override
    public VehicleDocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vehicle_document_list_row, parent, false);
        // Passes the adapter itself so the holder reads downloadItem at click time, not at bind
        // time.
        return new VehicleDocumentViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(VehicleDocumentViewHolder holder, int position) {
        holder.bind(documents.get(position), position);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    private static String formatTitle(int position, VehicleDocument document) {
        // Position is zero-based, so the first row reads "1. <typeName> <number>". A null number
        // leaves a trailing space after the type name.
        return String.format("%s. %s %s", position + 1, document.getTypeName(), document.getNumber() != null ? document.getNumber() : "");
    }

    private static String formatValidity(VehicleDocument document) {
        // Each missing date is shown as the text "b.d." instead of being formatted. Both dates go
        // through the shared DATE_FORMAT.
        return String.format("ważny od %s do %s", document.getDateFrom() != null ? DateFormatProvider.DATE_FORMAT.format(document.getDateFrom()) : "b.d.", document.getDateTo() != null ? DateFormatProvider.DATE_FORMAT.format(document.getDateTo()) : "b.d.");
    }

    public static class VehicleDocumentViewHolder extends RecyclerView.ViewHolder {
        final VehicleDocumentAdapter adapter;
        TextView titleView, subtitleView;
        Button downloadButton;

        public VehicleDocumentViewHolder(VehicleDocumentAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
            titleView = v.findViewById(R.id.title);
            subtitleView = v.findViewById(R.id.subtitle1);
            downloadButton = v.findViewById(R.id.download_button);
        }

        public void bind(final VehicleDocument document, int position) {
            // A new listener is set on every bind, so a recycled holder's button always acts on
            // the document bound last and not on one from an earlier row.
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.downloadItem != null) {
                        adapter.downloadItem.downloadItem(document);
                    }
                }
            });

            titleView.setText(formatTitle(position, document));
            subtitleView.setText(formatValidity(document));

            // GONE rather than INVISIBLE means the button takes no space in the row when there is
            // nothing to download.
            downloadButton.setVisibility(document.getAttachmentId() != null ? View.VISIBLE : View.GONE);
        }
    }
}
