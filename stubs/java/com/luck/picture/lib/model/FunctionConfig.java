// Stand-in for PictureSelector v1's com.luck.picture.lib.model.FunctionConfig (library not served
// here); written from the app's calls. Picking goes through the system's content picker, so only
// the count and the current selection matter; the look, crop and compression settings are taken
// and left unused.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FunctionConfig {
    int maxSelectNum = 9;
    List<LocalMedia> selectMedia = new ArrayList<>();

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /** What is already chosen: the result holds these first, then the new picks. */
    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia == null ? new ArrayList<LocalMedia>() : selectMedia;
    }

    public void setType(int type) {
    }

    public void setCopyMode(int copyMode) {
    }

    public void setCompress(boolean compress) {
    }

    public void setEnablePixelCompress(boolean enable) {
    }

    public void setEnableQualityCompress(boolean enable) {
    }

    public void setSelectMode(int selectMode) {
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setEnablePreview(boolean enablePreview) {
    }

    public void setEnableCrop(boolean enableCrop) {
    }

    public void setCheckNumMode(boolean checkNumMode) {
    }

    public void setCompressQuality(int quality) {
    }

    public void setImageSpanCount(int count) {
    }

    public void setThemeStyle(int color) {
    }

    public void setPreviewColor(int color) {
    }

    public void setCompleteColor(int color) {
    }

    public void setPreviewBottomBgColor(int color) {
    }

    public void setBottomBgColor(int color) {
    }

    public void setCheckedBoxDrawable(int drawable) {
    }
}
