/*
 * Wraps a Header together with CataListNew, a list of top-level Classification nodes whose own
 * subLists carry the rest of the tree; both are plain references set and read through accessors.
 */
package com.ralririo.view.data.entities;

import java.io.Serializable;
import java.util.List;

public class ClassificationList implements Serializable {
    private Header Header;

    private List<Classification> CataListNew;
    public void setHeader(Header Header) {
        this.Header = Header;
    }

    public Header getHeader() {
        return this.Header;
    }

    public List<Classification> getCataListNew() {
        return CataListNew;
    }

    public void setCataListNew(List<Classification> cataListNew) {
        CataListNew = cataListNew;
    }
}
