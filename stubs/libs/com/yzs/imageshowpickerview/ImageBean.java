/**
 * Stand-in for ImageShowPickerView (com.yzs.imageshowpickerview): one picked image, kept by its
 * file path.
 */
package com.yzs.imageshowpickerview;

public class ImageBean {

    private final String url;

    public ImageBean(String url) {
        this.url = url;
    }

    /** The image's path (or address) as given to the constructor. */
    public String getImageShowPickerUrl() {
        return url;
    }
}
