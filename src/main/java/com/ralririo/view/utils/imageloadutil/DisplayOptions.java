/*
 * Holds the two drawable resource ids that ImageLoadUtil gives to Glide: one is shown while an
 * image loads and the other if loading fails. Both are plain ints that can be changed after
 * construction.
 */
package com.ralririo.view.utils.imageloadutil;

public class DisplayOptions {


    /**
     * 图片占位符
     */
    private int placeholderImage;
    /**
     * Drawable id shown when loading fails. The constructor sets it together with the placeholder.
     */
    private int placeholderErrorImage;


    public DisplayOptions(int placeholder_image, int placeholder_error_image) {
        this.placeholderImage = placeholder_image;
        this.placeholderErrorImage = placeholder_error_image;
    }


    public int getPlaceholderImage() {
        return placeholderImage;
    }

    public void setPlaceholderImage(int placeholderImage) {
        this.placeholderImage = placeholderImage;
    }

    public int getPlaceholderErrorImage() {
        return placeholderErrorImage;
    }

    public void setPlaceholderErrorImage(int placeholderErrorImage) {
        this.placeholderErrorImage = placeholderErrorImage;
    }
}
