/*
 * Fetches an image into Glide's disk cache off the main thread, then records the local path in the
 * static WeeklyModifyActivity.photoMap under the constructor's imageUrl and displays the file in
 * the given ImageView. Only params[0] from execute() is downloaded, so it and the constructor URL
 * must name the same image for the map entry to be meaningful.
 */
package com.cyvevel.panto_cqqg.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.WeeklyModifyActivity;

import java.io.File;

public class GetWeeklyImageCacheAsyncTask extends AsyncTask<String, Void, File> {

    private String mPhotoPath;
    private ImageView mImageView;
    private Context context;


    public GetWeeklyImageCacheAsyncTask(Context context, String imageUrl, ImageView imageView) {
        this.context = context;
        this.mPhotoPath = imageUrl;
        this.mImageView = imageView;


    }
    @Override
    protected File doInBackground(String... params) {

        String imgUrl = params[0];
        File cacheFile = null;
        try {
            FutureTarget<File> future =
                    Glide.with(context)
                            .load(imgUrl)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // Blocks this background thread until the original-size file is available or the
            // request fails.
            cacheFile = future.get();
        } catch (Exception ex) {
            // The log includes the requested URL. cacheFile stays null, so onPostExecute shows the
            // broken-image drawable.
            Log.e("GetWeeklyImageCache", "Image download failed: " + imgUrl, ex);
        }

        return cacheFile;
    }
    //此方法在主线程执行，任务执行的结果作为此方法的参数返回
    @Override
    protected void onPostExecute(File result) {
        if (result != null) {
            String str = result.getPath();
            // Key is the constructor URL and value is the on-disk path of the cached copy.
            WeeklyModifyActivity.photoMap.put(mPhotoPath, str);
            // thumbnail(0.1f) shows a tenth-size preview first, and the error drawable covers a
            // local file that fails to decode.
            Glide.with(context)
                    .load(str)
                    .centerCrop()
                    .thumbnail(0.1f)
                    .error(R.drawable.__picker_ic_broken_image_black_48dp)
                    .into(mImageView);
        } else {
            mImageView.setImageResource(R.drawable.__picker_ic_broken_image_black_48dp);
        }
    }
}
