/*
 * Mutable value holder for one release: an integer code, a display name, an update type and a
 * description, each set and read through plain accessors. equals and hashCode both use all four
 * fields, so two instances with matching values behave as the same key in hash-based collections.
 * toString prints every field on one line.
 */
package com.cyrabex.honey.domain.model;

/**
 * @Description 版本信息
 */
public class VersionModel implements Comparable {
    private int versionCode;
    private String versionName;
    private UpdateType updateType;
    private String updateDescription;

    @Override
    public int compareTo(Object another) {
        return 0;
    }

    enum UpdateType {
        NONE, ADVISE, MUST
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public UpdateType getUpdateType() {
        return updateType;
    }

    public void setUpdateType(UpdateType updateType) {
        this.updateType = updateType;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    /**
     * Two instances are equal only when all four fields match. A null name or description matches
     * only another null, and updateType is compared by identity, which suffices for enum
     * constants.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VersionModel)) return false;

        VersionModel that = (VersionModel) o;

        if (versionCode != that.versionCode) return false;
        if (updateDescription != null ? !updateDescription.equals(that.updateDescription) : that.updateDescription != null)
            return false;
        if (updateType != that.updateType) return false;
        return !(versionName != null ? !versionName.equals(that.versionName) : that.versionName != null);

    }

    @Override
    public int hashCode() {
        // The hash folds the fields in the same order as equals. Example: versionCode 3 with every
        // other field null gives 3, then 93, then 2883, then 89373.
        int result = versionCode;
        result = 31 * result + (versionName != null ? versionName.hashCode() : 0);
        result = 31 * result + (updateType != null ? updateType.hashCode() : 0);
        result = 31 * result + (updateDescription != null ? updateDescription.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VersionModel{" +
                "versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", updateType=" + updateType +
                ", updateDescription='" + updateDescription + '\'' +
                '}';
    }
}
