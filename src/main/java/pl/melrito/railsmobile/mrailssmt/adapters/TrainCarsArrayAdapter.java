/*
 * Binds R7TrainCarBase objects to list rows. It uses the same traincar_list_row_smt layout as
 * StatusesArrayAdapter, and the title view shows the car's number.
 */
package pl.melrito.railsmobile.mrailssmt.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import pl.melrito.railsmobile.coreprovider.adapters.BaseArrayAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7TrainCarBase;
import pl.melrito.railsmobile.mrailssmt.R;

public class TrainCarsArrayAdapter extends BaseArrayAdapter<R7TrainCarBase> {

    public TrainCarsArrayAdapter(Context context, R7TrainCarBase[] objects) {
        super(context, objects);
    }

    @Override
    public View getItemView(int position, R7TrainCarBase info, View convertView) {
        // A new row is inflated only when the list offers none to recycle.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.traincar_list_row_smt, null);
        }
        TextView numberTextView = convertView.findViewById(R.id.title);
        // The title view shows the text from getNo().
        numberTextView.setText(info.getNo());
        return convertView;
    }
}
