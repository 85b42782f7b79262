package pl.melrito.railsmobile.coreprovider.helpers;

import android.view.View;
import android.widget.Button;

/**
 * Shows an action button with the given text on every row of a SimpleArrayAdapter list and
 * reports its clicks with the row's position and item.
 */
public class ListViewActionButtonHelper {

    public interface OnActionButtonClickListener {
        void onActionButtonClick(int position, Object item);
    }

    private String buttonText;
    private OnActionButtonClickListener listener;

    public ListViewActionButtonHelper(String buttonText, OnActionButtonClickListener listener) {
        this.buttonText = buttonText;
        this.listener = listener;
    }

    /**
     * The click listener is replaced on every bind, so a recycled row reports the item it now shows.
     */
    public void bind(Button button, final int position, final Object item) {
        button.setVisibility(View.VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onActionButtonClick(position, item);
            }
        });
    }
}
