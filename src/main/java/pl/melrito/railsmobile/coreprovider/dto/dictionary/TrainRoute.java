package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One stop of a train schedule day. It arrives as JSON inside a TrainSchedule and is stored as a
 * local row keyed by TrainScheduleDayId.
 */
public class TrainRoute {
    @Expose
    @SerializedName(value = "Id")
    private Integer id;

    @Expose
    @SerializedName(value = "TrainScheduleDayId")
    private Integer trainScheduleDayId;

    @Expose
    @SerializedName(value = "StopStationId")
    private String stopStationId;

    @Expose
    @SerializedName(value = "StopStationName")
    private String stopStationName;

    /**
     * Reads the columns by name; a missing or NULL column leaves its field null.
     */
    public TrainRoute(Cursor cursor) {
        int i;
        if ((i = column(cursor, "Id")) >= 0) id = cursor.getInt(i);
        if ((i = column(cursor, "TrainScheduleDayId")) >= 0) trainScheduleDayId = cursor.getInt(i);
        if ((i = column(cursor, "StopStationId")) >= 0) stopStationId = cursor.getString(i);
        if ((i = column(cursor, "StopStationName")) >= 0) stopStationName = cursor.getString(i);
    }

    /**
     * Index of a column that is present and not NULL in the current row, else -1.
     */
    private static int column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 && !cursor.isNull(index) ? index : -1;
    }

    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues(4);
        cv.put("Id", getId());
        cv.put("TrainScheduleDayId", getTrainScheduleDayId());
        cv.put("StopStationId", getStopStationId());
        cv.put("StopStationName", getStopStationName());
        return cv;
    }

    public Integer getId() {
        return id;
    }

    public Integer getTrainScheduleDayId() {
        return trainScheduleDayId;
    }

    public String getStopStationId() {
        return stopStationId;
    }

    public String getStopStationName() {
        return stopStationName;
    }
}
