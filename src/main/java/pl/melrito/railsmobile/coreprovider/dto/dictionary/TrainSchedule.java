package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import static pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper.findColumn;

/**
 * Timetable of one train day, with its stops and the name of its PDF file. It arrives as JSON
 * from the server and is stored as a local row; the stops are stored apart as TrainRoute rows.
 */
public class TrainSchedule {
    @Expose
    @SerializedName(value = "Id")
    private Integer id;

    @Expose
    @SerializedName(value = "TrainScheduleDayId")
    private Integer trainScheduleDayId;

    @Expose
    @SerializedName(value = "TrainNo")
    private String trainNo;

    @Expose
    @SerializedName(value = "Date")
    private Date date;

    @Expose
    @SerializedName(value = "SkrjId")
    private Integer skrjId;

    @Expose
    @SerializedName(value = "FileName")
    private String fileName;

    @Expose
    @SerializedName(value = "TrainString")
    private String trainString;

    @Expose
    @SerializedName(value = "TrainRoutes")
    private TrainRoute[] trainRoutes;

    private Date downloadDate;

    /**
     * Reads the columns by name; a missing or NULL column leaves its field null. Id is the local
     * row id; dates are in epoch milliseconds.
     */
    public TrainSchedule(Cursor cursor) {
        int i;
        if ((i = findColumn(cursor, "Id")) >= 0) id = cursor.getInt(i);
        if ((i = findColumn(cursor, "TrainScheduleDayId")) >= 0) trainScheduleDayId = cursor.getInt(i);
        if ((i = findColumn(cursor, "TrainNo")) >= 0) trainNo = cursor.getString(i);
        if ((i = findColumn(cursor, "Date")) >= 0) date = new Date(cursor.getLong(i));
        if ((i = findColumn(cursor, "DownloadDate")) >= 0) downloadDate = new Date(cursor.getLong(i));
    }

    /**
     * Id is not put here: the table gives the row its id, which the insert returns.
     */
    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues(4);
        cv.put("TrainScheduleDayId", getTrainScheduleDayId());
        cv.put("TrainNo", getTrainNo());
        if (getDate() != null)
            cv.put("Date", getDate().getTime());
        else
            cv.putNull("Date");
        if (getDownloadDate() != null)
            cv.put("DownloadDate", getDownloadDate().getTime());
        else
            cv.putNull("DownloadDate");
        return cv;
    }

    public Integer getId() {
        return id;
    }

    public Integer getTrainScheduleDayId() {
        return trainScheduleDayId;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public Date getDate() {
        return date;
    }

    public Integer getSkrjId() {
        return skrjId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTrainString() {
        return trainString;
    }

    public TrainRoute[] getTrainRoutes() {
        return trainRoutes;
    }

    public Date getDownloadDate() {
        return downloadDate;
    }

    public void setDownloadDate(Date downloadDate) {
        this.downloadDate = downloadDate;
    }
}
