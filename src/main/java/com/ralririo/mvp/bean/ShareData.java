/*
 * Holds one share record as ten private fields, each with a public getter and setter. No method
 * validates, converts or derives anything. Each getter returns exactly what the last setter
 * stored, or the Java default if no setter was called: 0 for the int fields and null for the
 * strings.
 */
package com.ralririo.mvp.bean;

public class ShareData {

    private int ID;
    private String Title;
    private String Content;
    private String Img;
    private int Type;
    private String Target;
    private String Tag;
    /**
     * Enable is a plain int, and the class gives no meaning to any value of it and no allowed
     * range.
     */
    private int Enable;
    /**
     * CreateTime is kept as an unparsed string, so any date handling happens wherever it is read.
     */
    private String CreateTime;
    private String Creater;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getTarget() {
        return Target;
    }

    public void setTarget(String Target) {
        this.Target = Target;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String Tag) {
        this.Tag = Tag;
    }

    public int getEnable() {
        return Enable;
    }

    public void setEnable(int Enable) {
        this.Enable = Enable;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreater() {
        return Creater;
    }

    public void setCreater(String Creater) {
        this.Creater = Creater;
    }
}
