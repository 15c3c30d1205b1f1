/*
 * Holds a user profile that Gson maps from JSON keys, plus display-only fields (the *Masked and
 * *Formatted ones) that the app fills itself. It also holds race data in three forms. A few
 * derived methods read the stored fields: the full name, the phone number without "+1", the metric
 * check and the factory-test flag. The nested Role is what Scan.isAccurate reads to decide whether
 * accuracy filtering applies.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {

    /**
     * SharedPreferences key under which the user is stored.
     */
    public static final String SHARED_PREFERENCE_KEY = "User";
    @SerializedName("id")
    private int id;
    /**
     * The Java name differs from the JSON key: name maps to "firstName".
     */
    @SerializedName("firstName")
    private String name;
    @SerializedName("lastName")
    private String lastName;
    private String avatar;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    private String phoneMasked;
    /**
     * Kept as the raw string from JSON under the key "birthDate"; no date parsing happens here.
     */
    @SerializedName("birthDate")
    private String birthday;
    private String birthdayMasked;
    @SerializedName("height")
    private int height;
    @SerializedName("units")
    private String unit;
    private String heightMasked;
    @SerializedName("gender")
    private String gender;
    private String genderFormatted;
    @SerializedName("sex")
    private String sex;
    /**
     * Transient, so both Gson and Java serialization skip it; it holds only what setRacesNames
     * puts in at runtime.
     */
    private transient List<Race> racesNames;
    private List<RaceDTO> races;
    private Integer[] racesI;
    private String raceOtherS;
    private boolean hasScan;
    @SerializedName("bodyShape")
    private String bodyShape;
    @SerializedName("roles")
    private Role mRoles;
    @SerializedName("raceOther")
    private RaceDTO mOtherRaceDTO;

    /**
     * Values compared against unit; isMetric ignores case.
     */
    public static final String UNIT_IMPERIAL = "Imperial";
    public static final String UNIT_METRIC = "Metric";

    public static final String SEX_FEMALE = "Female";
    public static final String SEX_MALE = "Male";

    /**
     * Gson builds instances through this no-argument constructor.
     */
    public User() {

    }

    public User(String name, String lastName, String avatar, String email, String phone) {
        this.name = name;
        this.lastName = lastName;
        this.avatar = avatar;
        this.email = email;
        this.phone = phone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneMasked() {
        return phoneMasked;
    }

    public void setPhoneMasked(String phoneMasked) {
        this.phoneMasked = phoneMasked;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthdayMasked() {
        return birthdayMasked;
    }

    public void setBirthdayMasked(String birthdayMasked) {
        this.birthdayMasked = birthdayMasked;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getHeightMasked() {
        return heightMasked;
    }

    public void setHeightMasked(String heightMasked) {
        this.heightMasked = heightMasked;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGenderFormatted() {
        return genderFormatted;
    }

    public void setGenderFormatted(String genderFormatted) {
        this.genderFormatted = genderFormatted;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public List<RaceDTO> getRaces() {
        return races;
    }

    public void setRaces(List<RaceDTO> races) {
        this.races = races;
    }

    public Integer[] getRacesI() {
        return racesI;
    }

    public void setRacesI(Integer[] racesI) {
        this.racesI = racesI;
    }

    public String getRaceOtherS() {
        return raceOtherS;
    }

    public void setRaceOtherS(String raceOtherS) {
        this.raceOtherS = raceOtherS;
    }

    /**
     * Joins the parts with one space when both are non-null. For example, "Ann" and "Lee" give
     * "Ann Lee", "Ann" alone gives "Ann", and both null gives "". An empty string part is still
     * joined, so "" and "Lee" give " Lee".
     */
    public String getFullName() {
        String name = "";
        if (this.name != null && lastName != null) {
            name = this.name + " " + lastName;
        } else if (this.name != null) {
            name = this.name;
        } else if (lastName != null) {
            name = lastName;
        }

        return name;
    }

    /**
     * Removes each "+1" substring from the stored phone; a null phone yields "".
     */
    public String getPhoneWithoutCode() {
       return phone != null ? phone.replace("+1", "") : "";
    }

    public List<Race> getRacesNames() {
        return racesNames;
    }

    public void setRacesNames(List<Race> racesNames) {
        this.racesNames = racesNames;
    }

    /**
     * Case-insensitive match against "Metric", so "metric" and "METRIC" give true. The unit must
     * be non-null, or this throws NullPointerException.
     */
    public boolean isMetric() {
        return unit.toLowerCase().equals(UNIT_METRIC.toLowerCase());
    }

    public String getBodyShape() {
        return bodyShape;
    }

    public void setBodyShape(String bodyShape) {
        this.bodyShape = bodyShape;
    }

    public RaceDTO getOtherRaceDTO() {
        return mOtherRaceDTO;
    }

    public void setOtherRaceDTO(RaceDTO raceDTO) {
        mOtherRaceDTO = raceDTO;
    }


    public boolean isHasScan() {
        return hasScan;
    }

    public void setHasScan(boolean hasScan) {
        this.hasScan = hasScan;
    }

    /**
     * May be null when the JSON has no "roles"; Scan.isAccurate treats that as a user who does not
     * show all measurements.
     */
    public Role getRoles() {
        return mRoles;
    }

    public void setRoles(Role roles) {
        mRoles = roles;
    }

    /**
     * Returns false when no role object is present.
     */
    public boolean isFactoryTestUser() {
        return mRoles != null && mRoles.isFactoryTest();
    }
}
