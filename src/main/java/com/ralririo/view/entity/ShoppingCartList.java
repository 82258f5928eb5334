/*
 * Groups a Header, a CartCacheObject and a PromotionItem into one Serializable object with plain
 * accessors and no other logic. Each field is null until its setter runs, and serializing an
 * instance requires all three referenced classes to be serializable.
 */
package com.ralririo.view.entity;

import java.io.Serializable;

public class ShoppingCartList implements Serializable {

    private Header Header;

    private CartCacheObject CartCacheObject;

    private PromotionItem PromotionItem;

    public void setHeader(Header Header) {
        this.Header = Header;
    }

    public Header getHeader() {
        return this.Header;
    }

    public void setCartCacheObject(CartCacheObject CartCacheObject) {
        this.CartCacheObject = CartCacheObject;
    }

    public CartCacheObject getCartCacheObject() {
        return this.CartCacheObject;
    }

    public void setPromotionItem(PromotionItem PromotionItem) {
        this.PromotionItem = PromotionItem;
    }

    public PromotionItem getPromotionItem() {
        return this.PromotionItem;
    }
}
