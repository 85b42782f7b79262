package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import static pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper.findColumn;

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
        if ((i = findColumn(cursor, "Id")) >= 0) id = cursor.getInt(i);
        if ((i = findColumn(cursor, "TrainScheduleDayId")) >= 0) trainScheduleDayId = cursor.getInt(i);
        if ((i = findColumn(cursor, "StopStationId")) >= 0) stopStationId = cursor.getString(i);
        if ((i = findColumn(cursor, "StopStationName")) >= 0) stopStationName = cursor.getString(i);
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
