/*
 * Wraps OkGo to send GET requests with encoded query strings, JSON POST bodies and multipart
 * uploads. The JSON POST and GET methods add the stored access token to the shared OkGo instance's
 * common headers rather than to the single request. Most methods that take a PantoOkCallBack show
 * a LoadingDailog from getDailog before sending, dismiss it in both the success and the error
 * callback, then pass the raw response body to the callback. getVersionInfo shows no dialog. Each
 * request is tagged with its Context, which OkGo can use to cancel requests by tag.
 */
package com.cyvevel.panto_cqqg.internet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述:基于底层返回OkGO  封装</p>
 */
public class PantoInternetUtils {

    /**
     * 获取地址
     *
     * @param type          type:请求类型
     * @param interfaceName 拼接上接口名字
     * @return 地址
     */
    public static String getUrl(String type, String interfaceName) {
        // Joins the fixed base path with the type and interface name; type "AddressList" and
        // interfaceName "Teacher" end the URL with "AddressList/Teacher".
        return "http://203.0.113.10:8201/api/v1//" + type + "/" + interfaceName;
    }

    /**
     * 发送json 格式的数据
     *
     * @param context 上下文
     * @param url     请求的地址
     * @param json    需要发送的数据
     * @param <K>     K值
     * @param <V>     V值
     */
    public static <K, V> void postRequest(Context context, String url, HashMap<K, V>
            json) {
        // The map entries become the top-level fields of the JSON body.
        JSONObject obj = new JSONObject(json);
        //添加token 值
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("access_token", SharedPrefrenceUtil.getToken(context)));
        ((PostRequest)(((PostRequest) OkGo.post(url).tag(context)).upJson(obj)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        String str = response.body();

                    }
                });
    }

    /**
     * 用于obj 格式的
     *
     * @param context  上下文
     * @param url      请求的地址
     * @param json     上传的数据
     * @param callBack 返回的回调
     * @param <K>      K值
     * @param <V>      V值
     */
    public static <K, V> void postRequest(Context context, String url, HashMap<K, V>
            json, final PantoOkCallBack callBack) {
        // A new dialog is created and shown for each call, and it stays up until one of the two
        // callbacks dismisses it.
        final LoadingDailog dailog = getDailog(context);
        dailog.show();
        JSONObject obj = new JSONObject(json);
        //添加token 值
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("access_token", SharedPrefrenceUtil.getToken(context)));
        ((PostRequest) (((PostRequest) OkGo.post(url).tag(context)).upJson(obj)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Dismissing can throw if the dialog's window is no longer attached;
                            // catching it here keeps the caller's callback running.
                            dailog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String str = response.body();
                        callBack.onSuccess(str);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        try {
                            dailog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String str = response.body();
                        callBack.onError(str);

                    }
                });
    }

    /**
     * 上传obj
     *
     * @param context   上下文
     * @param url       请求的地址
     * @param parameter 请求的参数
     * @param callBack  回调
     * @param <T>       T
     */
    public static <T> void postUpObj(@NonNull Context context, @NonNull String url, @NonNull T parameter, final PantoOkCallBack callBack) {
        final LoadingDailog dailog = getDailog(context);
        dailog.show();
        JSONObject json = null;
        try {
            // The parameter is turned into JSON text by Gson and parsed back into an object; if
            // that parse fails, json stays null and the request goes out without the obj field.
            json = new JSONObject(new Gson().toJson(parameter));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Multipart mode sends the JSON as a text form field named obj instead of as a raw JSON
        // body, and no token header is added here.
        PostRequest<String> request = (PostRequest) ((PostRequest) OkGo.post(url).tag(context)).isMultipart(true);
        if (json != null)
            request.params("obj", json.toString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dailog.dismiss();
                    // Unlike the other methods, the callback runs inside the same try block, so an
                    // exception thrown by the caller's handler is printed and swallowed.
                    callBack.onSuccess(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    dailog.dismiss();
                    callBack.onError(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * h5上传文件
     *
     * @param context   上下文
     * @param url       请求的地址
     * @param parameter 请求的参数
     * @param file      要上传的文件
     * @param callBack  回调
     * @param <T>
     */
    public static <T> void h5Upload(@NonNull Context context, @NonNull String url, @NonNull T parameter, String file, final PantoOkCallBack callBack) {
        final LoadingDailog dailog = getDailog(context);
        dailog.show();
        JSONObject json = null;
        try {
            json = new JSONObject(new Gson().toJson(parameter));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<String> request = (PostRequest) ((PostRequest) OkGo.post(url).tag(context)).isMultipart(true);
        if (json != null)
            request.params("request", json.toString());
        // file is a local path, sent as the part named file.
        request.params("file", new File(file));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dailog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callBack.onSuccess(response.body());

            }

            @Override
            public void onError(Response<String> response) {
                try {
                    dailog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callBack.onError(response.body());
            }
        });
    }

    /**
     * 用于obj 格式的
     *
     * @param context  上下文
     * @param url      请求的地址
     * @param object   上传的数据
     * @param callBack 返回的回调
     * @param <T>      T
     */
    public static <T> void postResquest(Context context, String url, T object, final PantoOkCallBack callBack) {
        // The try block covers the JSON conversion, so a JSONException from serializing object
        // stops the method before any request is sent, and callBack is never called.
        try {
            final LoadingDailog dailog = getDailog(context);
            dailog.show();
            JSONObject obj = new JSONObject(new Gson().toJson(object));
            //添加token 值
            OkGo.getInstance().addCommonHeaders(new HttpHeaders("access_token", SharedPrefrenceUtil.getToken(context)));
            ((PostRequest) (((PostRequest) OkGo.post(url).tag(context)).upJson(obj)))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                dailog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String str = response.body();
                            callBack.onSuccess(str);

                        }

                        @Override
                        public void onError(Response<String> response) {
                            try {
                                dailog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String str = response.body();
                            callBack.onError(str);

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*获取请求*/
    public static void getRequest(Context activity, String name, Map<String, String> params, final PantoOkCallBack callBack) {
        final LoadingDailog dailog = getDailog(activity);
        dailog.show();
        // Here name is a full base path, not a type; for params {"userId": "42"} the URL becomes
        // name + "?userId=42".
        String url = getUrl(name, params);
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("access_token", SharedPrefrenceUtil.getToken(activity)));
        ((GetRequest) OkGo.get(url).tag(activity)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dailog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callBack.onSuccess(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                try {
                    dailog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                callBack.onError(response.body());
            }
        });

    }

    /*获取版本信息*/
    public static void getVersionInfo(Context activity, String name, Map<String, String> params, final PantoOkCallBack callBack) {
        // Same request as getRequest but with no loading dialog, so it can run without blocking
        // the screen.
        String url = getUrl(name, params);
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("access_token", SharedPrefrenceUtil.getToken(activity)));
        ((GetRequest) OkGo.get(url).tag(activity)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onSuccess(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                callBack.onError(response.body());
            }
        });

    }

    /**
     * A null or empty map returns basePath unchanged. Otherwise each key and value is URL-encoded
     * as UTF-8 and the pairs are joined with '&' in the map's iteration order, which HashMap does
     * not fix; a key "a b" with value "c&d" becomes "?a+b=c%26d".
     */
    private static String getUrl(String basePath, Map<String, String> params) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(basePath);
        if (params != null && params.size() > 0) {
            urlBuilder.append("?");
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> param = iterator.next();
                try {
                    urlBuilder.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The separator is added only between pairs, so the query never ends with '&'.
                if (iterator.hasNext()) {
                    urlBuilder.append('&');
                }
            }
        }
        return urlBuilder.toString();
    }

    /**
     * 上传多个文件
     *
     * @param context   上下文
     * @param url       请求的地址
     * @param parameter 请求的参数
     * @param file      要上传的文件
     * @param callBack  回调
     * @param <T>
     */
    public static <T> void Upload(@NonNull Context context, @NonNull String url,
                                  @NonNull T parameter, List<String> file,
                                  final PantoOkCallBack callBack) {
        final LoadingDailog dailog = getDailog(context);
        dailog.show();
        JSONObject json = null;
        try {
            json = new JSONObject(new Gson().toJson(parameter));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<String> request = (PostRequest) ((PostRequest) OkGo.post(url).tag(context)).isMultipart(true);
        if (json != null)
            request.params("obj", json.toString());
        // Each path becomes its own part, named file_0, file_1 and so on by list position; a null
        // or empty list sends only the obj field.
        if (file != null && file.size() > 0) {
            for (int i = 0; i < file.size(); i++)
                request.params("file_" + i, new File(file.get(i)));
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dailog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callBack.onSuccess(response.body());

            }

            @Override
            public void onError(Response<String> response) {
                try {
                    dailog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callBack.onError(response.body());
            }
        });
    }

    /*获取加载框*/
    public static LoadingDailog getDailog(Context context) {
        // The dialog can be dismissed with back or a tap outside it, and setting dimAmount to 0
        // stops the screen behind it from being darkened.
        LoadingDailog loadingDailog = new LoadingDailog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true).create();

        Window win = loadingDailog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();

        lp.dimAmount = 0.0f;

        win.setAttributes(lp);

        return loadingDailog;
    }

}
