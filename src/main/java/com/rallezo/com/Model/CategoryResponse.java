/*
 * Carries one category entry parsed by Gson: a numeric id plus three strings, each bound to its
 * JSON key by @SerializedName, with a getter and setter per field.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryResponse {

    /**
     * id is a boxed Integer, so a missing or null key leaves it null, and unboxing it into an int
     * would then throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("item_type")
    @Expose
    private String itemType;
    @SerializedName("img_path")
    @Expose
    private String imgPath;
    @SerializedName("img")
    @Expose
    private String img;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
