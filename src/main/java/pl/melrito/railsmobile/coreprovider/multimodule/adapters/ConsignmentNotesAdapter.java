/*
 * Adapts an array of consignment notes for a list built by SimpleArrayAdapter, giving each row its
 * id, number and description text; the description shows the route and, when the note was created
 * on the panel passed to the constructor, an extra line saying so.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapters;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.adapters.SimpleArrayAdapter;
import pl.melrito.railsmobile.coreprovider.helpers.ListViewActionButtonHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.ConsignmentNote;

public class ConsignmentNotesAdapter extends SimpleArrayAdapter<ConsignmentNote> {
    /**
     * Panel that notes are compared against; when null, the extra description line never appears.
     */
    private Integer panelId = null;

    public ConsignmentNotesAdapter(Context context, ConsignmentNote[] objects, ListViewActionButtonHelper actionButtonHelper, Integer panelId) {
        super(context, objects, actionButtonHelper);
        this.panelId = panelId;
    }

    public void setNotes( ConsignmentNote[] notes )
    {
        // Replaces the whole backing array; rows show the new notes the next time they are drawn.
        this.items = notes;
    }

    @Override
    public String formatId(ConsignmentNote consignmentNote) {
        return Integer.toString(consignmentNote.getId());
    }

    @Override
    public String formatNo(ConsignmentNote consignmentNote) {
        return consignmentNote.getNo();
    }

    @Override
    public String formatDescription(ConsignmentNote consignmentNote) {
        String description = consignmentNote.getFromStationName() + " -> " + consignmentNote.getToStationName();
        String panelInfo = null;
        // Both panel ids must be present, and they are compared as decimal text, e.g. adapter
        // panel 7 and note panel 7 put the fixed text on a second line after "From -> To".
        if( consignmentNote.getPanelId() != null && panelId != null && consignmentNote.getPanelId().toString().equals( String.valueOf( panelId ) ) ) {
            panelInfo = "Utworzony na wybranym panelu";
        }

        if( panelInfo != null )
        {
            description += "\n" + panelInfo;
        }

        return description;
    }
}
