/*
 * Holds one node of a category tree: an int id, a name, an image URL, a parent id and a level,
 * plus subList, which holds child nodes of the same type so a tree of any depth can be built. All
 * state is private and reached through plain setters and getters that store and return references
 * as given, with no checks or copying.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;
import java.util.List;

public class Classification implements Serializable {
    private int TypeId;
    private String TypeName;
    private String ImgUrl;
    /**
     * ParentId and Level are separate ints that nothing here keeps consistent with where a node
     * sits in a subList, and both read 0 until set.
     */
    private int ParentId;
    private int Level;
    /**
     * Stays null until setSubList is called, so code walking the tree must treat null like an
     * empty list of children.
     */
    private List<Classification> subList;

    public void setTypeId(int TypeId){
        this.TypeId = TypeId;
    }
    public int getTypeId(){
        return this.TypeId;
    }
    public void setTypeName(String TypeName){
        this.TypeName = TypeName;
    }
    public String getTypeName(){
        return this.TypeName;
    }
    public void setImgUrl(String ImgUrl){
        this.ImgUrl = ImgUrl;
    }
    public String getImgUrl(){
        return this.ImgUrl;
    }
    public void setParentId(int ParentId){
        this.ParentId = ParentId;
    }
    public int getParentId(){
        return this.ParentId;
    }
    public void setLevel(int Level){
        this.Level = Level;
    }
    public int getLevel(){
        return this.Level;
    }

    public List<Classification> getSubList() {
        return subList;
    }

    public void setSubList(List<Classification> subList) {
        this.subList = subList;
    }
}
