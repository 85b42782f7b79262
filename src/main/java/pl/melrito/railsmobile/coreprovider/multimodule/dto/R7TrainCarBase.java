/*
 * Holds one row of a train's car list: a wagon, or a locomotive carried as a passive vehicle. Gson
 * annotations give each field its JSON name, and the class is also Serializable. A row is filled
 * by deserialization, by setters, or by one of the three copy methods. The isPassiveLocomotive
 * flag shapes the derived values: getCargoWeight hides cargo for passive locomotives, and the
 * axle-count and gross-weight getters build on it and write their results back into exposed
 * fields. Rows sort by ordinalNo, and getIsValid also reads flags from ConfigHelper's
 * configuration.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;

/**
 * Ordering compares only ordinalNo, so two different rows with the same position compare as equal.
 */
public class R7TrainCarBase implements Serializable, Comparable<R7TrainCarBase> {
    @Expose
    @SerializedName(value = "ToStationName")
    private String toStationName;
    @Expose
    @SerializedName(value = "FromStationName")
    private String fromStationName;
    @Expose
    @SerializedName(value = "ProductName")
    private String productName;
    /**
     * emptyAxisQty, fullAxisQty and grossWeight are overwritten whenever their getters run, so a
     * value set from JSON lasts only until the next call.
     */
    @Expose
    @SerializedName(value = "EmptyAxisQty")
    private Integer emptyAxisQty;
    @Expose
    @SerializedName(value = "FullAxisQty")
    private Integer fullAxisQty;
    @Expose
    @SerializedName(value = "GrossWeight")
    private Double grossWeight;
    @Expose
    @SerializedName(value = "BrakeWeightEmpty")
    private Double brakeWeightEmpty;
    @Expose
    @SerializedName(value = "BrakeWeightFull")
    private Double brakeWeightFull;

    @Override
    public int compareTo(R7TrainCarBase ptc) {
        // Example: ordinal 3 against 5 gives -1, 5 against 3 gives 1, and equal ordinals give 0,
        // so a stable sort such as Collections.sort keeps such rows in their input order.
        if (this.ordinalNo > ptc.ordinalNo)
            return 1;
        else if (this.ordinalNo < ptc.ordinalNo)
            return -1;
        else
            return 0;
    }

    /**
     * A primitive, so it reads 0 when the JSON has no OrdinalNo and no setter has run.
     */
    @Expose
    @SerializedName(value = "OrdinalNo")
    private int ordinalNo;

    @Expose
    @SerializedName(value = "No")
    private String no;

    @Expose
    @SerializedName(value = "Length")
    private Double length;

    @Expose
    @SerializedName(value = "CargoWeight")
    private Double cargoWeight;

    @Expose
    @SerializedName(value = "Weight")
    private Double weight;

    @Expose
    @SerializedName(value = "BrakeWeight")
    private Double brakeWeight;

    @Expose
    @SerializedName(value = "AxisQty")
    private Integer axisQty;

    @Expose
    @SerializedName(value = "Series")
    private String series;

    @Expose
    @SerializedName(value = "CountryCode")
    private String countryCode;

    @Expose
    @SerializedName(value = "BrakeType")
    private String brakeType;

    @Expose
    @SerializedName(value = "ConsignmentNoteId")
    private String consignmentNoteId;

    @Expose
    @SerializedName(value = "ConsignmentNoteNo")
    private String consignmentNoteNo;

    @Expose
    @SerializedName(value = "FromStationId")
    private String fromStationId;

    @Expose
    @SerializedName(value = "ToStationId")
    private String toStationId;

    @Expose
    @SerializedName(value = "ProductId")
    private String productId;

    @Expose
    @SerializedName(value = "OwnerId")
    private String ownerId;

    /**
     * A primitive, so it is false unless set.
     */
    @Expose
    @SerializedName(value = "GenerateConsignmentNote")
    private boolean generateConsignmentNote;

    @Expose
    @SerializedName(value = "Comments")
    private String comments;

    /**
     * A primitive that defaults to false, so a row counts as a wagon until a locomotive copy
     * method or the setter sets it. getCargoWeight, getIsValid and the derived getters all branch
     * on it.
     */
    @Expose
    @SerializedName(value = "IsPassiveLocomotive")
    private boolean isPassiveLocomotive;

    /**
     * Boxed, so the two brake flags can be null, meaning unknown, as well as true or false.
     */
    @Expose
    @SerializedName(value = "IsBrakeOperational")
    private Boolean isBrakeOperational;

    @Expose
    @SerializedName(value = "IsHandBrakeOperational")
    private Boolean isHandBrakeOperational;

    //region getters & setters
    public int getOrdinalNo() {
        return ordinalNo;
    }

    public void setOrdinalNo(int ordinalNo) {
        this.ordinalNo = ordinalNo;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    /**
     * @return the cargoWeight, or null for a passive locomotive
     */
    public Double getCargoWeight() {
        // Example: a wagon with cargo 50.0 returns 50.0, but the same value on a passive
        // locomotive returns null. The raw field is still kept.
        if (cargoWeight != null && !isPassiveLocomotive)
            return cargoWeight;
        else
            return null;
    }

    /**
     * @param cargoWeight the cargoWeight to set
     */
    public void setCargoWeight(Double cargoWeight) {
        // Stored even for a passive locomotive. It is only hidden by the getter, and it reappears
        // if the flag is cleared later.
        this.cargoWeight = cargoWeight;
    }

    /**
     * @return the weight
     */
    public Double getWeight() {
        return weight;
    }

    /**
     * @param weight the weight to set
     */
    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getBrakeWeight() {
        return brakeWeight;
    }

    public void setBrakeWeight(Double brakeWeight) {
        this.brakeWeight = brakeWeight;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getBrakeType() {
        return brakeType;
    }

    public void setBrakeType(String brakeType) {
        this.brakeType = brakeType;
    }

    public Integer getAxisQty() {
        return axisQty;
    }

    public void setAxisQty(Integer axisQty) {
        this.axisQty = axisQty;
    }

    public String getConsignmentNoteId() {
        return consignmentNoteId;
    }

    public void setConsignmentNoteId(String consignmentNoteId) {
        this.consignmentNoteId = consignmentNoteId;
    }

    public String getConsignmentNoteNo() {
        return consignmentNoteNo;
    }

    public void setConsignmentNoteNo(String consignmentNoteNo) {
        this.consignmentNoteNo = consignmentNoteNo;
    }

    public String getFromStationId() {
        return fromStationId;
    }

    public void setFromStationId(String fromStationId) {
        this.fromStationId = fromStationId;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public String getToStationId() {
        return toStationId;
    }

    public void setToStationId(String toStationId) {
        this.toStationId = toStationId;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public boolean isGenerateConsignmentNote() {
        return generateConsignmentNote;
    }

    public void setGenerateConsignmentNote(boolean generateConsignmentNote) {
        this.generateConsignmentNote = generateConsignmentNote;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean getIsPassiveLocomotive() {
        return isPassiveLocomotive;
    }

    public void setIsPassiveLocomotive(boolean isPassiveLocomotive) {
        this.isPassiveLocomotive = isPassiveLocomotive;
    }

    /**
     * Create Base Train car from Train Car
     *
     * @param tc {@link TrainCar}
     */
    public void createFromTrainCar(TrainCar tc) {
        // Copies only the vehicle data. Cargo, stations, product, brake type, consignment note and
        // ordinalNo stay as they were, and must be filled before getIsValid can pass for a wagon.
        this.no = tc.getNo();
        this.length = tc.getLength();
        this.setWeight(tc.getWeight());
        this.brakeWeight = tc.getBrakeWeight();
        this.series = tc.getSeries();
        this.axisQty = tc.getAxisQty();
        this.countryCode = tc.getCountryCode();
        this.ownerId = tc.getOwnerId();
        // A wagon row, so cargo counts toward the gross weight and the axle split.
        this.isPassiveLocomotive = false;
        // The empty brake weight takes the same source value as brakeWeight, while the full brake
        // weight has its own source.
        this.brakeWeightEmpty = tc.getBrakeWeight();
        this.brakeWeightFull = tc.getBrakeWeightFull();
    }

    /**
     * Marks the row as a passive locomotive. It leaves brakeWeightEmpty, brakeWeightFull and
     * cargoWeight untouched, and getCargoWeight hides the cargo anyway.
     */
    public void createFromLocomotive(Locomotive loco) {
        this.no = loco.getNo();
        this.length = loco.getLength();
        this.setWeight(loco.getWeight());
        this.brakeWeight = loco.getBrakeWeight();
        this.series = loco.getSeries();
        this.axisQty = loco.getAxisQty();
        this.ownerId = loco.getOwnerId();
        this.countryCode = loco.getCountryCode();
        this.isPassiveLocomotive = true;
    }

    /**
     * Same copy as createFromLocomotive, but taken from an R7LocomotiveBase. The row still becomes
     * a passive locomotive.
     */
    public void createFromR7Locomotive(R7LocomotiveBase rl) {
        this.no = rl.getNo();
        this.length = rl.getLength();
        this.setWeight(rl.getWeight());
        this.brakeWeight = rl.getBrakeWeight();
        this.series = rl.getSeries();
        this.axisQty = rl.getAxisQty();
        this.ownerId = rl.getOwnerId();
        this.countryCode = rl.getCountryCode();
        this.isPassiveLocomotive = true;
    }
    //endregion

    //region [calculated properties]
    public Boolean getIsValid() {
        // True only when every check passes. Checks run in order and the first failing one returns
        // false, so the configuration is read only for rows that pass the checks up to axle count.
        // A zero or unset length, weight or axle count counts as missing. The consignment note
        // number is required when DOCR7RequiredConsignmentNote is on and either the row carries
        // cargo above 0 or DOCR7RequiredConsignmentNoteForEmpty is also on. A passive locomotive
        // reports no cargo, so it needs the number only under the second flag.
        if (getLength() == null || getLength() == 0)
            return false;
        if (getNo() == null || getNo().isEmpty())
            return false;
        if (getWeight() == null || getWeight() == 0.0)
            return false;
        // Reads the field directly. For a wagon the getter would return the same value, and a
        // passive locomotive skips the check.
        if (!isPassiveLocomotive && cargoWeight == null)
            return false;
        if (getBrakeWeight() == null)
            return false;
        if (getSeries() == null || getSeries().isEmpty())
            return false;
        if (getCountryCode() == null || getCountryCode().isEmpty())
            return false;
        if (!isPassiveLocomotive && (getBrakeType() == null || getBrakeType().isEmpty()))
            return false;
        if (getAxisQty() == null || getAxisQty() == 0)
            return false;
        //Jeśli blokada nr WZ i ładunek większy od zera lub blokada także dla pustych
        if (ConfigHelper.getConfig().checkResources("DOCR7RequiredConsignmentNote")
                && ((getCargoWeight() != null && getCargoWeight() > 0) || ConfigHelper.getConfig().checkResources("DOCR7RequiredConsignmentNoteForEmpty"))
                && (getConsignmentNoteNo() == null || getConsignmentNoteNo().isEmpty()))
            return false;
        // Both station ids are required, for wagons and for passive locomotives alike.
        if (getFromStationId() == null || getFromStationId().isEmpty())
            return false;
        if (getToStationId() == null || getToStationId().isEmpty())
            return false;
        else if (!isPassiveLocomotive && (getProductId() == null || getProductId().isEmpty()))
            return false;

        return true;
    }

    public Integer getEmptyAxisQty() {
        // Example: axisQty 4 with cargo null or 0 gives 4 here and null from getFullAxisQty. A
        // passive locomotive always lands here, because its cargo reads as null.
        emptyAxisQty = getCargoWeight() == null || getCargoWeight() == 0 ? axisQty : null;
        return emptyAxisQty;
    }

    public Integer getFullAxisQty() {
        // This is the complement of getEmptyAxisQty, so at most one of the two carries axisQty.
        // Example: axisQty 4 with cargo 12.5 gives 4 here and null as the empty count.
        fullAxisQty = getCargoWeight() == null || getCargoWeight() == 0 ? null : axisQty;
        return fullAxisQty;
    }

    public Double getGrossWeight() {
        // An unset weight counts as 0. Cargo is added only when getCargoWeight reports it.
        // Example: weight 22.0 plus cargo 50.0 gives 72.0, while a passive locomotive stays at
        // 22.0. The sum is kept in the exposed field, like the axle counts.
        grossWeight = (weight == null ? 0.0 : weight) + (getCargoWeight() == null ? 0.0 : cargoWeight);
        return grossWeight;
    }

    /**
     * Blanks the values to empty strings, not null. getIsValid treats an empty country code as
     * missing, so the row fails validation until the country code is set again.
     */
    public void clearProp() {
        toStationName = "";
        fromStationName = "";
        countryCode = "";
    }
    //endregion

    public Boolean getBrakeOperational() {
        // Returns null when the value was never set, so callers must handle three states.
        return isBrakeOperational;
    }

    public void setBrakeOperational(Boolean brakeOperational) {
        isBrakeOperational = brakeOperational;
    }

    /**
     * Nullable in the same way as getBrakeOperational.
     */
    public Boolean getHandBrakeOperational() {
        return isHandBrakeOperational;
    }

    public void setHandBrakeOperational(Boolean handBrakeOperational) {
        isHandBrakeOperational = handBrakeOperational;
    }

    /**
     * Set by createFromTrainCar from the car's brake weight. The locomotive copy methods leave it
     * as it was.
     */
    public Double getBrakeWeightEmpty() {
        return brakeWeightEmpty;
    }

    public void setBrakeWeightEmpty(Double brakeWeightEmpty) {
        this.brakeWeightEmpty = brakeWeightEmpty;
    }

    /**
     * Filled from the car's full brake weight in createFromTrainCar, and otherwise only by this
     * setter or by JSON.
     */
    public Double getBrakeWeightFull() {
        return brakeWeightFull;
    }

    public void setBrakeWeightFull(Double brakeWeightFull) {
        this.brakeWeightFull = brakeWeightFull;
    }
}
