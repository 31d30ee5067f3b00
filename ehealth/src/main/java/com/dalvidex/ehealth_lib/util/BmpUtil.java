/*
 * Loads network images into ImageViews and scales image heights. displayImg shows the placeholder,
 * downloads and decodes through load on the io scheduler, then sets the bitmap or the error image
 * on the main thread. A resource id of 0 means no placeholder or no error image. All instances
 * share one OkHttpClient, created on first load.
 */
package com.dalvidex.ehealth_lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 图片工具类：网络图片加载（先显示占位图，下载解码后替换；失败显示错误图）与尺寸换算
 */
public class BmpUtil {

    private final Context context;
    private static OkHttpClient client;

    public BmpUtil(Context context) {
        this.context = context;
    }

    public void displayImg(String url, ImageView imageView) {
        // Passes 0 for both resources, so on an empty URL or a failed load the view keeps its
        // current image.
        displayImg(url, imageView, 0, 0);
    }

    public void displayImg(String url, ImageView imageView, int placeholderRes, int errorRes) {
        if (placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
        }
        if (AppUtil.isEmpty(url)) {
            if (errorRes != 0) {
                imageView.setImageResource(errorRes);
            }
            return;
        }
        Observable.fromCallable(() -> load(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageView::setImageBitmap, e -> {
                    if (errorRes != 0) {
                        imageView.setImageResource(errorRes);
                    }
                });
    }

    private static Bitmap load(String url) throws Exception {
        if (client == null) {
            client = new OkHttpClient();
        }
        try (okhttp3.Response rsp = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = rsp.body();
            Bitmap bmp = rsp.isSuccessful() && body != null ? BitmapFactory.decodeStream(body.byteStream()) : null;
            if (bmp == null) {
                // A non-2xx response, a missing body or bytes that cannot be decoded all end here,
                // which sends displayImg down its error path.
                throw new IllegalStateException("no image: " + url);
            }
            return bmp;
        }
    }

    /**
     * 宽高比为 w:h 的图片缩放到宽 targetW 时的高度
     */
    public int resizeH(int w, int h, int targetW) {
        // Integer math truncates: w=400, h=300, targetW=800 gives 600, and w=3, h=2, targetW=100
        // gives 66. w=0 returns 0 instead of dividing by zero.
        return w == 0 ? 0 : targetW * h / w;
    }

    public Context getContext() {
        return context;
    }
}
