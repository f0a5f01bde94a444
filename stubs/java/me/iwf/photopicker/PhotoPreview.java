// Stand-in for PhotoPicker's me.iwf.photopicker.PhotoPreview (library not served here); written
// from the app's calls. start() shows the given images (file paths or URLs) full screen in a
// dialog that pages between them, starting at the current item; a tap closes it.
package me.iwf.photopicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreview {
    public static final int REQUEST_CODE = PhotoPicker.PREVIEW_REQUEST_CODE;

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private List<String> photos = new ArrayList<>();
        private int currentItem;

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            this.photos = photos == null ? new ArrayList<String>() : photos;
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        /** The preview only shows; it deletes nothing. */
        public PhotoPreviewBuilder setShowDeleteButton(boolean showDeleteButton) {
            // The flag is ignored here, whereas the library's preview shows a delete button when
            // it is set.
            return this;
        }

        /**
         * This stub shows a Dialog and starts no activity, so the caller's onActivityResult never
         * receives REQUEST_CODE. The library starts its preview activity for a result with that
         * code.
         */
        public void start(final Activity activity) {
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            final List<String> images = new ArrayList<>(photos);
            ViewPager pager = new ViewPager(activity);
            pager.setBackgroundColor(Color.BLACK);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return images.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    ImageView image = new ImageView(activity);
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    Glide.with(activity).load(images.get(position)).into(image);
                    container.addView(image);
                    return image;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            pager.setCurrentItem(currentItem);
            dialog.setContentView(pager);
            dialog.show();
        }
    }
}
