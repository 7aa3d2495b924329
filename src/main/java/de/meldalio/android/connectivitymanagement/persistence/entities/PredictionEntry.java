/*
 * Holds one row of the predictions table: the score and confidence a model gave one Wi-Fi network
 * (ssid, bssid) for one weekday and hour at a geohash, plus the model id, creation date and an
 * optional insert time. Entries come either from the public constructor, whose parameters match
 * the columns, or from the Builder, whose build() copies its fields one to one without checks.
 * newBuilder(copy) seeds a Builder from an existing entry so a changed copy can be made. equals
 * and hashCode cover all ten fields, so two entries with the same primary key but different values
 * are not equal.
 */
package de.meldalio.android.connectivitymanagement.persistence.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.common.base.MoreObjects;

import java.util.Date;
import java.util.Objects;

/**
 * Persistence object for predictions of particular SSIDs on Wi-Fi.
 */
@Entity(tableName = "predictions", primaryKeys = {"ssid", "bssid", "weekday", "dayhour"})
public class PredictionEntry {

  // ssid, bssid, weekday and dayhour form the composite primary key, so the table holds at most
  // one row per combination.
  @ColumnInfo(name = "ssid")
  @NonNull
  String ssid;

  @ColumnInfo(name = "bssid")
  @NonNull
  String bssid;

  /**
   * Day of the week from 1-7.
   */
  @ColumnInfo(name = "weekday")
  @NonNull
  int weekday;

  /**
   * Hour index of the day.
   */
  @ColumnInfo(name = "dayhour")
  @NonNull
  int dayhour;

  /**
   * Geohash value in base32 representation.
   */
  @ColumnInfo(name = "geohash")
  @NonNull
  String geohash;

  /**
   * Score value from the prediction representing the predictability of
   * the network to be available.
   */
  @ColumnInfo(name = "score")
  int score;

  /**
   * Confidence value of the prediction.
   */
  @ColumnInfo(name = "confidence")
  int confidence;

  // The column is NOT NULL but the Builder does not check it, so an entry built without modelId
  // fails that constraint on insert.
  @ColumnInfo(name = "modelId")
  @NonNull
  String modelId;

  // The column is INTEGER, so Room needs a registered type converter to store this Date.
  @ColumnInfo(name = "creationDate")
  @NonNull
  Date creationDate;

  // The only nullable column; the repository sets it to the moment each entry is built.
  @ColumnInfo(name = "insertTime")
  Date insertTime;


  // Parameter order follows the column order in the table.
  public PredictionEntry(@NonNull String ssid,
                         @NonNull String bssid,
                         @NonNull int weekday,
                         @NonNull int dayhour,
                         @NonNull String geohash,
                         int score,
                         int confidence,
                         @NonNull String modelId,
                         @NonNull Date creationDate,
                         Date insertTime) {
    this.ssid = ssid;
    this.bssid = bssid;
    this.weekday = weekday;
    this.dayhour = dayhour;
    this.geohash = geohash;
    this.score = score;
    this.confidence = confidence;
    this.modelId = modelId;
    this.creationDate = creationDate;
    this.insertTime = insertTime;
  }


  // private to ensure usage of the builder
  private PredictionEntry(Builder builder) {
    // Values are taken as they are, without null or range checks; the @NonNull marks on the
    // Builder setters are not enforced here.
    this.ssid = builder.ssid;
    this.bssid = builder.bssid;
    this.weekday = builder.weekday;
    this.dayhour = builder.dayhour;
    this.geohash = builder.geohash;
    this.score = builder.score;
    this.confidence = builder.confidence;
    this.modelId = builder.modelId;
    this.creationDate = builder.creationDate;
    this.insertTime = builder.insertTime;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  // Every field is copied by reference, so the Date objects are shared between the copy and the
  // original.
  public static Builder newBuilder(PredictionEntry copy) {
    Builder builder = new Builder();
    builder.ssid = copy.getSsid();
    builder.bssid = copy.getBssid();
    builder.weekday = copy.getWeekday();
    builder.dayhour = copy.getDayhour();
    builder.geohash = copy.getGeohash();
    builder.score = copy.getScore();
    builder.confidence = copy.getConfidence();
    builder.modelId = copy.getModelId();
    builder.creationDate = copy.getCreationDate();
    builder.insertTime = copy.getInsertTime();
    return builder;
  }

  // Each setter returns this for chaining; any field left unset is null or 0 in the built entry.
  public static final class Builder {
    private String ssid;
    private String bssid;
    private int weekday;
    private int dayhour;
    private String geohash;
    private int score;
    private int confidence;
    private String modelId;
    private Date creationDate;
    private Date insertTime;

    public Builder ssid(@NonNull String ssid) {
      this.ssid = ssid;
      return this;
    }

    public Builder bssid(@NonNull String bssid) {
      this.bssid = bssid;
      return this;
    }

    /**
     * Runs 1 to 7. The repository fills it from a loop index that starts at 1 for Sunday and ends
     * at 7 for Saturday, matching Calendar.DAY_OF_WEEK.
     */
    public Builder weekday(@NonNull int weekday) {
      this.weekday = weekday;
      return this;
    }

    /**
     * Index into the day's hour array. With a 24-slot array it runs 0 to 23, the same range as
     * Calendar.HOUR_OF_DAY used for lookups.
     */
    public Builder dayhour(@NonNull int dayHour) {
      this.dayhour = dayHour;
      return this;
    }

    public Builder geohash(@NonNull String geohash) {
      this.geohash = geohash;
      return this;
    }

    public Builder score(int score) {
      this.score = score;
      return this;
    }

    public Builder confidence(int confidence) {
      this.confidence = confidence;
      return this;
    }

    public Builder modelId(@NonNull String modelId) {
      this.modelId = modelId;
      return this;
    }

    public Builder creationDate(@NonNull Date creationDate) {
      this.creationDate = creationDate;
      return this;
    }

    public Builder insertTime(Date insertTime) {
      this.insertTime = insertTime;
      return this;
    }

    /**
     * Each call makes a new entry from the builder's current values, so one Builder can yield
     * several entries.
     */
    public PredictionEntry build() {
      return new PredictionEntry(this);
    }
  }


  public String getSsid() {
    return ssid;
  }

  public String getBssid() {
    return bssid;
  }

  public int getWeekday() {
    return weekday;
  }

  public int getDayhour() {
    return dayhour;
  }

  public String getGeohash() {
    return geohash;
  }

  public int getScore() {
    return score;
  }

  public int getConfidence() {
    return confidence;
  }

  public String getModelId() {
    return modelId;
  }

  public Date getCreationDate() {
    return creationDate;
  }

  public Date getInsertTime() {
    return insertTime;
  }


  // All fields take part, so one prediction rebuilt a second later has a different insertTime and
  // compares unequal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PredictionEntry that = (PredictionEntry) o;
    return weekday == that.weekday &&
        dayhour == that.dayhour &&
        score == that.score &&
        confidence == that.confidence &&
        Objects.equals(creationDate, that.creationDate) &&
        ssid.equals(that.ssid) &&
        bssid.equals(that.bssid) &&
        geohash.equals(that.geohash) &&
        modelId.equals(that.modelId) &&
        Objects.equals(insertTime, that.insertTime);
  }

  // Hashes the same ten fields that equals compares, which keeps the two consistent.
  @Override
  public int hashCode() {
    return Objects
        .hash(ssid, bssid, weekday, dayhour, geohash, score, confidence, modelId,
            creationDate, insertTime);
  }

  @Override
  public String toString() {
    // Only the key fields, score and confidence appear; geohash, modelId and both dates are left
    // out.
    return MoreObjects.toStringHelper(this)
        .add("ssid", ssid)
        .add("bssid", bssid)
        .add("weekDay", weekday)
        .add("dayHour", dayhour)
        .add("score", score)
        .add("confidence", confidence)
        .toString();
  }
}
