/*
 * Maps one study-material entry: a numeric slno, content text, an entry_date string and a
 * pdf_path1 string, each read by Gson from its key.
 */
package com.rallezo.com.Model.StudyMaterial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudymaterialPDF {

    /**
     * Boxed Integer, so it is null when the key is missing.
     */
    @SerializedName("slno")
    @Expose
    private Integer slno;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("entry_date")
    @Expose
    private String entryDate;
    /**
     * pdfPath1 is only a path string; nothing in this class opens or checks it.
     */
    @SerializedName("pdf_path1")
    @Expose
    private String pdfPath1;

    public Integer getSlno() {
        return slno;
    }

    public void setSlno(Integer slno) {
        this.slno = slno;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getPdfPath1() {
        return pdfPath1;
    }

    public void setPdfPath1(String pdfPath1) {
        this.pdfPath1 = pdfPath1;
    }
}
