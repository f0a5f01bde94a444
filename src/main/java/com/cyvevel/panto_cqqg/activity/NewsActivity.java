/*
 * Hosts the web page named by the "url" extra in a WebView and connects it to native features.
 * JavaScript calls the named objects ReturnFromH5, ReturnH5, ClearH5, downFile, selectFile and
 * selectBack, and each one posts its work onto the UI thread. Downloads go through OkGo into
 * Constant.WEB_DOWN_PATH and open in an external viewer. File inputs on the page open a one-photo
 * picker, whose result comes back through onActivityResult to the stored WebView callback.
 * selectFile instead lets the user pick any file, uploads it, and passes the server's answer to
 * the page's AndroidJs function.
 */
package com.cyvevel.panto_cqqg.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.mylhyl.circledialog.CircleDialog;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.H5UpFileBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.constant.Constant;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.FileType;
import com.cyvevel.panto_cqqg.utils.ImageFilePath;
import com.cyvevel.panto_cqqg.utils.PermissionsChecker;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONArray;

public class NewsActivity extends BaseActivity {
    @BindView(R.id.base_web)
    WebView mBaseWeb;
    /**
     * Start address taken from the intent. It is also the reference host that isSameHost compares
     * every clicked link against.
     */
    private String url;
    /**
     * Request code for the any-file chooser opened by selectFile. Its result is uploaded rather
     * than handed to a WebView callback.
     */
    public static final int START_FILE = 15;
    /**
     * Single-Uri callback from the older openFileChooser entry points, kept until the photo picker
     * answers.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Multi-Uri callback from onShowFileChooser. When both callbacks are set, onActivityResult
     * answers this one and leaves the other pending.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private static final String TAG = "NewsActivity";

    /**
     * Paths of the photos last returned by the picker, replaced on each picker result.
     */
    public ArrayList<String> photoPath = new ArrayList<>();
    /**
     * Progress dialog for the download in flight, rebuilt in onStart of each new download.
     */
    private CircleDialog.Builder builder;
    private LoadingDailog loadingDailog;

    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Request code for PermissionsActivity. A result of 1 from it closes this screen.
     */
    private static final int REQUEST_CODE = 0; // 请求码
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        ButterKnife.bind(this);
        mPermissionsChecker = new PermissionsChecker(this);
        // When storage permission is missing, PermissionsActivity is launched, but the page setup
        // below still runs.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        }
        // Must be read before initVeiw, which loads this address and whose isSameHost depends on
        // it.
        url = getIntent().getStringExtra("url");
        initLoading();
        initVeiw();

    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    /**
     * The dialog is shown by onPageStarted and dismissed by onPageFinished and onDestroy. Users
     * can also cancel it, including by tapping outside.
     */
    private void initLoading() {
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        Window window = loadingDailog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dim amount of zero leaves the page behind the dialog at full brightness.
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);
    }

    private void initVeiw() {

        WebSettings settings = mBaseWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true); // 打开本地缓存提供JS调用
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(true); // 支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setNeedInitialFocus(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片

        // Bridge methods are called from JavaScript on a WebView background thread, so each one
        // posts its work to the UI thread before touching the WebView or the activity.
        mBaseWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void ComeBack() {
                mBaseWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mBaseWeb.canGoBack()) {
                            mBaseWeb.goBack();
                        } else {
                            finish();
                            overridePendingTransition(0, R.anim.base_slide_right_out);
                        }
                    }
                });
            }
        }, "ReturnFromH5");

        mBaseWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void ComeHomeBack() {
                mBaseWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(0, R.anim.base_slide_right_out);
                    }
                });
            }
        }, "ReturnH5");

        mBaseWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void ClearHistory() {
                mBaseWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        mBaseWeb.clearHistory();
                    }
                });
            }
        }, "ClearH5");

        mBaseWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void downFile(final String fileUrl, final String fileName) {
                mBaseWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(Constant.WEB_DOWN_PATH + getFileName(fileUrl));
                        if (file.exists()) {
                            show(file);
                        } else {
                            // Tagged with the activity so that the dialog's cancel button and
                            // onDestroy can abort it through OkGo's tag cancellation.
                            OkGo.<File>get(fileUrl)
                                    .tag(NewsActivity.this)
                                    .execute(new FileCallback(Constant.WEB_DOWN_PATH, getFileName(fileUrl)) {
                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            builder.create().dismiss();
                                            show(response.body());
                                        }

                                        @Override
                                        public void onStart(Request<File, ? extends Request> request) {
                                            builder = new CircleDialog.Builder(NewsActivity.this);
                                            builder.setCancelable(false);
                                            builder.setCanceledOnTouchOutside(true);
                                            builder.setTitle(fileName);
                                            builder.setProgressText("正在下载");
                                            // Cancelling aborts the request and deletes whatever
                                            // part of the file was already written.
                                            builder.setNegative("取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), NewsActivity.this);
                                                    File temp = new File(Constant.WEB_DOWN_PATH + getFileName(fileUrl));
                                                    if (temp.exists()) {
                                                        temp.delete();
                                                    }
                                                }
                                            });
                                            builder.show();
                                        }

                                        @Override
                                        public void onFinish() {
                                        }

                                        @Override
                                        public void onError(Response<File> response) {
                                            builder.setProgressText("下载失败").create();
                                        }

                                        @Override
                                        public void downloadProgress(Progress progress) {
                                            // Byte counts are cast to int and used as the dialog's
                                            // maximum and current values.
                                            builder.setProgress((int) progress.totalSize, (int) progress.currentSize).create();
                                        }
                                    });
                        }
                    }
                });
            }
        }, "downFile");

        mBaseWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void selectFile() {
                mBaseWeb.post(new Runnable() {
                    @Override
                    public void run() {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.setType("*/*");
                                startActivityForResult(Intent.createChooser(intent, "File Browser"), START_FILE);
                    }
                });
            }
        }, "selectFile");

        mBaseWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingDailog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingDailog.dismiss();
            }

            // mailto:, geo: and tel: links go to other apps, and links on the same host as url
            // stay in this WebView. Any other host opens externally. Returning true means the
            // WebView never follows the link by itself.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (isSameHost(url)) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }
        });

        mBaseWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void selectBack(final String info) {
                mBaseWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        mInfo = info;
                    }
                });
            }
        }, "selectBack");

        mBaseWeb.setWebChromeClient(new WebChromeClient() {
            // These openFileChooser overloads serve WebView versions older than Android 5.0, where
            // onShowFileChooser is not called. Every variant opens the photo picker.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                selectPhoto();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                selectPhoto();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                selectPhoto();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                selectPhoto();
                return true;
            }

        });
        mBaseWeb.loadUrl(url);
    }

    /**
     * Compares host names only. TextUtils.equals also counts two null hosts, such as two URLs
     * without a host, as equal.
     */
    private boolean isSameHost(String target) {
        return TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(target).getHost());
    }

    /**
     * Allows at most one photo, with camera and GIFs enabled and no preview. The result arrives
     * with PhotoPicker.REQUEST_CODE.
     */
    public void selectPhoto() {
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(NewsActivity.this, PhotoPicker.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A PermissionsActivity result of 1 closes the screen. This branch does not return, so it
        // also reaches the final else below and clears any pending chooser callbacks.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == 1) {
                finish();
            }
        }
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPicker.PREVIEW_REQUEST_CODE)) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            photoPath.clear();
            if (photos != null) {
                photoPath.addAll(photos);
            }
            if (uploadMessageAboveL != null) {
                // One Uri is made per picked path. With no photos, the page receives an empty
                // array.
                Uri[] uris = new Uri[photoPath.size()];
                Uri uri = null;
                for (int x = 0; x < photoPath.size(); x++) {
                    uri = Uri.fromFile(new File(photoPath.get(x)));
                    uris[x] = uri;
                }

                uploadMessageAboveL.onReceiveValue(uris);
                // Cleared after answering, because a WebView file callback takes only one value.
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                // The older callback takes a single Uri, so only the first path is passed.
                Uri newUri = Uri.fromFile(new File(photoPath.get(0)));
                uploadMessage.onReceiveValue(newUri);
                uploadMessage = null;
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == START_FILE) {//h5选中文件返回码
            // ImageFilePath turns the returned content Uri into a file system path for the upload.
            Uri uri = data == null || resultCode != RESULT_OK ? null : data.getData();
            String newUri = ImageFilePath.getPath(NewsActivity.this, uri);
            upFile(newUri);
        } else { //取消选择文件
            // Answering null tells WebView that nothing was chosen, so the page's file input can
            // be used again.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
            }
            uploadMessage = null;
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
            }
            uploadMessageAboveL = null;
        }
    }

    /**
     * Uploads the file at newUri together with the stored school id. On success, the list in
     * ResultBase.data is written out as a JSON array and passed to the page.
     */
    public void upFile(String newUri) {
        H5UpFileBean h5UpFileBean = new H5UpFileBean();
        h5UpFileBean.setSchoolId(SharedPrefrenceUtil.getSchoolID(this));
        PantoInternetUtils.h5Upload(this, "http://203.0.113.10:8201/api/v1/Workflow/ApplyCenter/UploadFile",
                h5UpFileBean, newUri, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Gson gson = new Gson();
                        ResultBase resultBase = gson.fromJson(response, new TypeToken<ResultBase>() {
                        }.getType());
                        List data = resultBase.data;
                        JSONArray jsonArray = new JSONArray(data);

                        // Escaped backslashes become forward slashes. For example, the JSON text
                        // a\\b (one escaped backslash) becomes a/b.
                        String json = jsonArray.toString().replace("\\\\", "/");
                        sendUploadResultToPage(json);
                    }

                    @Override
                    public void onError(String response) {

                    }
                });

    }

    /**
     * Calls the page's global AndroidJs function with the JSON as its single string argument. The
     * call is posted so that the WebView is touched on the UI thread.
     */
    public void sendUploadResultToPage(final String json) {
        Log.e(TAG, "json:" + json);
        mBaseWeb.post(new Runnable() {
            @Override
            public void run() {
                // Escape single quotes so the value stays inside the JS string literal
                mBaseWeb.loadUrl("javascript:AndroidJs" + "('" + json.replace("'", "\\'") + "')");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (TextUtils.isEmpty(mInfo)) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mBaseWeb.canGoBack()) {
                    mBaseWeb.goBack();
                } else {
                    finish();
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                }
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            if (mInfo.equals("0")) {
                closeBtn();
                mInfo = null;
            }
            return true;
        }
    }

    public void closeBtn() {
        mBaseWeb.post(new Runnable() {
            @Override
            public void run() {
                // Runs the page's global closeBtn() function.
                mBaseWeb.loadUrl("javascript:" + "closeBtn()");
            }
        });
    }

    /**
     * Set by the page through selectBack, then read and reset by onKeyDown.
     */
    public String mInfo;

    //文件打开
    private void show(File file) {
        // Files that CommonUtil.isNullOrEmpty rejects are not opened.
        if (!CommonUtil.isNullOrEmpty(file)) {
            Log.e(TAG, "FilePath:" + file);// 打开文件
            Intent intent = FileType.openFile(this, file);
            // Lets the viewing app read the Uri that FileType.openFile placed in the intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

    /**
     * Returns the text after the last slash or backslash, e.g. "docs\\report.pdf" becomes
     * "report.pdf". With no separator, lastIndexOf gives -1, so the whole string is kept.
     */
    public String getFileName(String pathandname) {
        String p = pathandname.replace("\\", "/");
        return p.substring(p.lastIndexOf("/") + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingDailog.dismiss();
        // Aborts any download still tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
