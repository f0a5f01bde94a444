// Stand-in for PictureSelector v1's com.luck.picture.lib.model.PictureConfig (library not served
// here); written from the app's calls. openPhoto picks through the PhotoPicker stand-in's screen
// (the system's content picker) from a headless fragment and calls back with the earlier
// selection followed by the new picks, at most maxSelectNum; the preview shows the images in the
// PhotoPicker stand-in's pager.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.PhotoPreview;

public class PictureConfig {
    private static final PictureConfig INSTANCE = new PictureConfig();
    private static FunctionConfig config = new FunctionConfig();
    private static OnSelectResultCallback pending;

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    public static void init(FunctionConfig functionConfig) {
        config = functionConfig;
    }

    public static PictureConfig getPictureConfig() {
        return INSTANCE;
    }

    public void openPhoto(Activity activity, OnSelectResultCallback callback) {
        int room = config.maxSelectNum - config.selectMedia.size();
        if (room <= 0) {
            return;
        }
        pending = callback;
        PickFragment fragment = new PickFragment();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PictureConfig.pick").commitNow();
        fragment.startActivityForResult(new Intent(activity, PhotoPickerActivity.class)
                .putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, room), 1);
    }

    public void externalPicturePreview(Activity activity, int position, List<LocalMedia> medias) {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia m : medias) {
            paths.add(m.getPath());
        }
        PhotoPreview.builder().setPhotos(paths).setCurrentItem(position).start(activity);
    }

    /** Receives the picker's result for openPhoto and removes itself. */
    public static class PickFragment extends Fragment {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ArrayList<String> picked = data == null ? null : data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            OnSelectResultCallback callback = pending;
            pending = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || picked == null || callback == null) {
                return;
            }
            List<LocalMedia> result = new ArrayList<>(config.selectMedia);
            for (String path : picked) {
                if (result.size() < config.maxSelectNum) {
                    result.add(new LocalMedia(path));
                }
            }
            callback.onSelectSuccess(result);
        }
    }
}
