/*
 * Lists train cars in a dictionary picker dialog. Each filter call queries the dictionary store
 * with the typed text wrapped in % wildcards and replaces the items array with the result. Each
 * row shows the car's id, number and subtitle info, with an empty string in place of any null
 * value.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.adapters.DictionaryDialogAdapter;
import pl.melrito.railsmobile.coreprovider.bl.DictionaryManager;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;

public class TrainCarsDialogAdapter extends DictionaryDialogAdapter<TrainCar> {


    public TrainCarsDialogAdapter(Context context) {
        // Passes an empty array as the initial items, so there is nothing to list before the first
        // filter call.
        super(context, new TrainCar[0]);
    }

    @Override
    public void filter(String filterText) {
        // The % on both sides asks for a match anywhere in the value, so the text "12" becomes
        // "%12%".
        List<TrainCar> trainCars = DictionaryManager.findTrainCars("%" + filterText + "%", null, true);

        // The whole items array is replaced rather than merged, so results from the previous
        // filter call are dropped.
        items = trainCars.toArray(new TrainCar[trainCars.size()]);
    }

    @Override
    public View getItemView(int i, TrainCar trainCar, View view) {
        View customView;

        // Reuses the recycled row view when one is passed in, and inflates list_row only
        // otherwise.
        if (view == null) customView = View.inflate(getContext(), R.layout.list_row, null);
        else customView = view;

        TextView ID = customView.findViewById(R.id.ID);
        TextView title = customView.findViewById(R.id.title);
        TextView subTitle1 = customView.findViewById(R.id.subtitle1);

        ID.setText(getPrimaryText(trainCar));

        title.setText(getSecondaryText(trainCar));

        subTitle1.setText(getTertiaryText(trainCar));



        return customView;
    }
    @Override
    public String getPrimaryText(TrainCar item) {
        // A null item or id gives "", so setText never receives null.
        return item != null && item.getId() != null ? item.getId() : "";
    }

    @Override
    public String getSecondaryText(TrainCar trainCar) {
        return trainCar != null && trainCar.getNo() != null ? trainCar.getNo() : "";
    }

    @Override
    public String getTertiaryText(TrainCar item) {
        return item != null && item.getSubtitleInfo() != null ? item.getSubtitleInfo() : "";
    }


}
