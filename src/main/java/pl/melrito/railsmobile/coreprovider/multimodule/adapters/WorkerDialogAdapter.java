/*
 * Lists workers in a dictionary picker dialog, limited to the role codes chosen by the
 * WorkerFunction given at construction. Each filter call turns that function into a list of role
 * codes and queries the dictionary store with the typed text and those codes. It then sorts the
 * result with sortWorkers and replaces the items array. Rows show the worker id and the first and
 * last name, and the third text line is always empty.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.adapters.DictionaryDialogAdapter;
import pl.melrito.railsmobile.coreprovider.bl.DictionaryManager;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.multimodule.enums.WorkerFunction;

public class WorkerDialogAdapter extends DictionaryDialogAdapter<Worker> {

    /**
     * When null, filter uses role codes 1, 2 and 4, the same set as All.
     */
    private WorkerFunction function;

    public WorkerDialogAdapter(Context context, WorkerFunction filterWorkerRoles) {
        super(context, new Worker[0]);
        this.function = filterWorkerRoles;
    }

    @Override
    public void filter(String filterText) {
        // role codes of the workers to look up
        List<Integer> roles = new ArrayList<>();

        if (function != null) {
            // Any function value without a case here leaves the role list empty.
            switch (function) {
            case LocomotiveDriver:
                roles.add(1);
                roles.add(2);
                break;
            case Auditor:
                roles.add(4);
                break;
            case All:
                roles.add(1);
                roles.add(2);
                roles.add(4);
                break;
            // Only this case adds code 8 on top of the codes used by All.
            case KPHTestExecutionBy:
                roles.add(1);
                roles.add(2);
                roles.add(4);
                roles.add(8);
                break;
            }
        }
        else {
            roles.add(1);
            roles.add(2);
            roles.add(4);
        }

        List<Worker> pracownicy = DictionaryManager.findWorkers(filterText, roles, true);

        // Sorting happens before the array copy, so the dialog shows the sorted order.
        sortWorkers(pracownicy);

        items = pracownicy.toArray(new Worker[pracownicy.size()]);
    }

    @Override
    public View getItemView(int i, Worker worker, View view) {
        View customView;

        if (view == null) customView = View.inflate(getContext(), R.layout.list_row, null);
        else customView = view;

        TextView ID = customView.findViewById(R.id.ID);
        TextView title = customView.findViewById(R.id.title);
        TextView subTitle1 = customView.findViewById(R.id.subtitle1);

        ID.setText(getPrimaryText(worker));

        title.setText(getSecondaryText(worker));

        subTitle1.setText(getTertiaryText(worker));



        return customView;
    }

    @Override
    public String getPrimaryText(Worker worker) {
        if (worker == null)
            return "";

        // A null id is returned as is, unlike the empty string returned for a null worker.
        return worker.getId();
    }

    @Override
    public String getSecondaryText(Worker worker) {
        if (worker == null)
            return "";

        // Joins the first and last name with one space; string concatenation turns a null part
        // into the text "null".
        return worker.getFirstName() + " " + worker.getLastName();
    }

    @Override
    public String getTertiaryText(Worker item) {
        return "";
    }

    /**
     * Sorts in place. Permanent workers come before temporary ones, and each group is ordered by
     * id. For example, a permanent "B" against a temporary "A" gives -1, so "B" comes first. Every
     * id must be non-null, because compareTo is called on it.
     */
    public static void sortWorkers(List<Worker> workers) {
        Collections.sort(workers, new Comparator<Worker>() {
            @Override
            public int compare(Worker lhs, Worker rhs) {
                int result = lhs.getId().compareTo(rhs.getId());

                // Equal ids count as equal even when one worker is temporary and the other is not.
                if (result == 0) return result;

                if (lhs.isTemporary() && !rhs.isTemporary()) {
                    return 1;
                }

                if (!lhs.isTemporary() && rhs.isTemporary()) {
                    return -1;
                }

                return result;
            }
        });
    }
}
