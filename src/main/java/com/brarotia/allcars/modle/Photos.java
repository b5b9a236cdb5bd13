/*
 * Describes one stored vehicle photo: its ID, owning VehicleID, title, full-size path and two
 * thumbnail paths, list position, creation date string and default flag. It is a plain bean whose
 * getters and setters read and assign each private field directly, with no checks.
 */
package com.brarotia.allcars.modle;

/**
 * 图片实体
 */
public class Photos {
    private int PhotoID;
    /**
     * Links the photo to its vehicle by ID only; no object reference is held.
     */
    private int VehicleID;
    private String PhotoTitle;//图片标题
    private String PhotoPath; //图片路径
    private String MiddleThumbnailPath;
    private String SmallThumbnailPath;
    /**
     * No uniqueness or contiguity rule is kept for this position, so two photos may share a value
     * or leave gaps.
     */
    private int PosOrder; //图片在列表中的序号
    /**
     * Kept as an unparsed string.
     */
    private String CreatedDate;
    /**
     * Each instance holds its own flag, so nothing here stops several photos of the same vehicle
     * from being marked as the default.
     */
    private boolean IsDefault;

    public int getPhotoID() {
        return PhotoID;
    }

    public void setPhotoID(int photoID) {
        PhotoID = photoID;
    }

    public int getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(int vehicleID) {
        VehicleID = vehicleID;
    }

    public String getPhotoTitle() {
        return PhotoTitle;
    }

    public void setPhotoTitle(String photoTitle) {
        PhotoTitle = photoTitle;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public String getMiddleThumbnailPath() {
        return MiddleThumbnailPath;
    }

    public void setMiddleThumbnailPath(String middleThumbnailPath) {
        MiddleThumbnailPath = middleThumbnailPath;
    }

    public String getSmallThumbnailPath() {
        return SmallThumbnailPath;
    }

    public void setSmallThumbnailPath(String smallThumbnailPath) {
        SmallThumbnailPath = smallThumbnailPath;
    }

    public int getPosOrder() {
        return PosOrder;
    }

    public void setPosOrder(int posOrder) {
        PosOrder = posOrder;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    /**
     * Named isIsDefault because the field name already begins with Is.
     */
    public boolean isIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean isDefault) {
        IsDefault = isDefault;
    }
}
