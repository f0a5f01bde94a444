// Stand-in for the Awen photopick library's com.awen.photo.photopick.controller.PhotoPagerConfig
// (library not served here); written from the app's calls. build() shows the big images in the
// same full-screen pager as the PhotoPicker stand-in's preview.
package com.awen.photo.photopick.controller;

import android.app.Activity;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

public class PhotoPagerConfig {

    public static class Builder {
        private final Activity activity;
        private ArrayList<String> bigImageUrls = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBigImageUrls(ArrayList<String> urls) {
            this.bigImageUrls = urls;
            return this;
        }

        public PhotoPagerConfig build() {
            PhotoPreview.builder().setPhotos(bigImageUrls).setCurrentItem(0).start(activity);
            return new PhotoPagerConfig();
        }
    }
}
