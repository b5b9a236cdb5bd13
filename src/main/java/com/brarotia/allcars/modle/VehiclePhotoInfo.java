/*
 * Holds one photo's metadata as a bean whose setters store values unchanged and whose getters
 * return them, with no checks between fields.
 */
package com.brarotia.allcars.modle;

import java.io.Serializable;

public class VehiclePhotoInfo implements Serializable {
    private int PhotoID;
    /**
     * Only the int id is kept, with no reference to a vehicle object; unset reads as 0.
     */
    private int VehicleID;
    private String PhotoTitle;
    /**
     * The three path strings are independent; setting PhotoPath does not fill either thumbnail
     * path.
     */
    private String PhotoPath;
    private String MiddleThumbnailPath;
    private String SmallThumbnailPath;
    /**
     * PosOrder is not checked for duplicates or gaps across photos.
     */
    private int PosOrder;
    private String CreatedDate;
    /**
     * Defaults to false, and nothing here prevents several photos from being marked as the
     * default.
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
     * Through JavaBeans naming this pair is seen as a property called isDefault.
     */
    public boolean isIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean isDefault) {
        IsDefault = isDefault;
    }
}
