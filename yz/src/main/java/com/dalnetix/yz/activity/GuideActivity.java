/*
 * Runs the app's full-screen start screen. On first launch it shows a consent popup, and after
 * that it checks a server version list and either opens MainActivity or offers an update that it
 * downloads, checks and installs. Control runs from popupHandler (one second after onCreate) to
 * chenkUpdateMethod, and then either to enterActivity or to an update dialog. From the dialog it
 * goes downLoadApk, downloadApkFromServer, the worker thread, mHandler, hasMatchingSignature,
 * installApk. The flags in the "isFirst" preferences, mProgressDialog and mApkPath are shared
 * between these steps. Many failure paths end the process with killProcess instead of returning to
 * a screen.
 */
package com.dalnetix.yz.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalnetix.yz.MainActivity;
import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.api.RetrofitDownLoadHelper;
import com.dalnetix.yz.activity.login.WebViewActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.RegisterModel;
import com.dalnetix.yz.activity.login.utils.UpdateVersionBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.util.CommanfListener;
import com.dalnetix.yz.util.FileUtils;
import com.dalnetix.yz.util.LogUtil;
import com.dalnetix.yz.util.RequstCenter;
import com.dalnetix.yz.util.StringAdapter;
import com.dalnetix.yz.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuideActivity extends AppCompatActivity {
    //版本信息列表
    private ArrayList<UpdateVersionBean.DataBean> listArray;
    /**
     * Created only once a download response arrives; until then the progress setters below do
     * nothing because they check for null.
     */
    private ProgressDialog mProgressDialog;
    private File mFile;
    /**
     * Remembered by downLoadApk so that onRequestPermissionsResult can restart the same download
     * after the system permission prompt returns.
     */
    private String mApkPath;
    public static final int REQUEST_CODE_INSTALL_PERMISSION = 0;
    /**
     * Passed to startActivityForResult by installApk, so the installer's result comes back to
     * onActivityResult under this code.
     */
    public static final int REQUEST_CODE_INSTALL = 1;


    /**
     * Message code shared by the download worker thread, which sends it, and mHandler, which
     * receives it.
     */
    private static final int START_INSTALL_APK = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * downloaded file is handed from the worker thread back to the main thread before any UI or
     * install work.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == START_INSTALL_APK){
                File updateFile = (File) msg.obj;
                // A null file also fails the check, because hasMatchingSignature returns false for
                // null, which is why delete is guarded. Any failure removes the file and ends the
                // process instead of installing.
                if (!hasMatchingSignature(updateFile)) {
                    if (updateFile != null) {
                        updateFile.delete();
                    }
                    ToastUtil.showToast("安装包校验失败，无法更新apk", GuideActivity.this);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    return;
                }
                //启动安装
                applyInstallPermission(updateFile);
            }
        }
    };

    /**
     * 校验安装包签名与当前应用签名一致
     */
    @SuppressWarnings("deprecation")
    private boolean hasMatchingSignature(File file) {
        // A missing file cannot be parsed, so it is treated as a mismatch rather than an error.
        if (file == null || !file.exists()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        // Reads the signing certificates straight from the downloaded archive without installing
        // it; a file that cannot be parsed as a package gives null here.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo ownInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (ownInfo.signatures == null || ownInfo.signatures.length == 0) {
                return false;
            }
            // Compares the two sets of signatures, so order does not matter but the contents must
            // be identical: for example, own {A} against archive {A, B} gives false, and own {A}
            // against archive {A} gives true.
            return new HashSet<Signature>(Arrays.asList(ownInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 下载完成后执行安装
     */
    public void applyInstallPermission(File file) {
            // No extra permission step happens here; the file goes straight to the system
            // installer.
            installApk(file);
    }

    /**
     * 调用系统安装
     *
     * @param file apk文件
     */
    public void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri dataUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dataUri = FileProvider.getUriForFile(this,
                    "com.focustech.medical.yangzhou.fileprovider", file);
            // Without this grant the installer could not open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            dataUri = Uri.fromFile(file);
        }
        intent.setDataAndType(dataUri, "application/vnd.android.package-archive");
        // The installer's outcome arrives in onActivityResult, where a cancel ends the process.
        startActivityForResult(intent, REQUEST_CODE_INSTALL);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        listArray = new ArrayList<>();

        // The popup view is inflated once and reused. Its buttons are looked up now, but their
        // click listeners are attached only when popupHandler decides this is a first launch.
        inflate = LayoutInflater.from(GuideActivity.this).inflate(R.layout.guide_pop_layout, null, false);
        // The last argument makes the popup focusable, so it takes key and touch focus while
        // shown.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        cancel = inflate.findViewById(R.id.cancle);
        submit = inflate.findViewById(R.id.submit);

        TextView guide_yinsi = inflate.findViewById(R.id.guide_yinsi);
        TextView guide_xieyi = inflate.findViewById(R.id.guide_xieyi);

        // Both links open WebViewActivity, passing a title code and a page URL through the extras
        // bundle.
        guide_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GuideActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "2");
                bundle.putString("BUNDLE_KEY_URL", "http://api.health-guide.example/jkyz/static/yz/xieyi.html");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        guide_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GuideActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "1");
                bundle.putString("BUNDLE_KEY_URL", "http://articles.health-guide.example/app/article_detail?id=109700&home=1");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //延迟执行
        popupHandler.sendEmptyMessageDelayed(0, 1000);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * These views are set in onCreate and used later by popupHandler, so onCreate must run before
     * that message is handled.
     */
    private PopupWindow popupWindow;
    private View inflate;
    private Button cancel;
    private Button submit;

    @SuppressLint("HandlerLeak")
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                //判断是否是首次进入
                isFirst = getSharedPreferences("isFirst", MODE_PRIVATE);
                mIsFirst = isFirst.getBoolean("FIRST", true);
                if (mIsFirst) {
                    //判断是首次进入软件弹框
                    darkenBackground(1f);
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                            // commit writes synchronously, so FIRST=false and isAgree=true are
                            // stored before the update check starts and the popup is not shown on
                            // the next launch.
                            SharedPreferences.Editor edit = isFirst.edit();
                            edit.putBoolean("FIRST", false);
                            edit.putBoolean("isAgree", true);
                            edit.commit();
                            // Clears any earlier version list before chenkUpdateMethod fills it
                            // again.
                            listArray = new ArrayList<>();
                            chenkUpdateMethod();
                            darkenBackground(1f);
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void onClick(View view) {
                            // Declining exits the whole app.
                            System.exit(0);
                            popupWindow.dismiss();
                        }
                    });

                    popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.gray));
                    // 设置PopupWindow是否能被点击
                    popupWindow.setTouchable(true);
                    // Outside touches are ignored, so the popup can only be closed with one of its
                    // two buttons.
                    popupWindow.setOutsideTouchable(false);

                    // Lowers the activity window's alpha to 30% while the popup is visible; submit
                    // restores it to 1.
                    darkenBackground(0.3f);
                    //设置PopupWindow的视图内容
                    popupWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
                } else {
                    chenkUpdateMethod();
                }

            }
        }
    };
    private boolean mIsFirst;
    private SharedPreferences isFirst;
    /**
     * Only cancelled in onDestroy.
     */
    private Timer timer;

    /**
     * Sets the activity window's alpha, where 1f is fully opaque and 0.3f dims it, and adds
     * FLAG_DIM_BEHIND each time. The boxed Float is unboxed on assignment, so a null argument
     * would throw.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Waits one second, opens MainActivity and then closes this screen. Before finishing, it reads
     * the stored login type: "messageCode" clears the saved login, "passworld" with a logged-in
     * user starts initAutoLogin in the background, and an empty or other type does neither.
     */
    private void enterActivity() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                SharedPreferences login = GuideActivity.this.getSharedPreferences("USERINFO_ACCOUNT", MODE_PRIVATE);
                String type = login.getString("logintype", "");
                if (type.equals("messageCode")) {
                    UserController.deleteLoginInfo();
                } else if (type.equals("passworld") && UserController.isLogin()) {
                    initAutoLogin();
                }
                finish();
            }
        }, 1000);
    }

    //判断版本更新
    @SuppressLint("HandlerLeak")
    private void chenkUpdateMethod() {
        // The version request sends no parameters.
        Map<String, Object> prams = new HashMap<>();
        // Created on the main thread, so the results posted through it run on the UI thread and
        // can show dialogs and toasts.
        Handler handler = new Handler();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String result) throws IOException {
                LogUtil.e(result + "==========");
                // Builds a Gson that uses StringAdapter for every String field while parsing the
                // version response.
                Gson gson = new GsonBuilder().serializeNulls()
                        .registerTypeAdapter(String.class, new StringAdapter())
                        .create();
                UpdateVersionBean bean = gson.fromJson(result, UpdateVersionBean.class);
                if (result != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bean != null) {
                                if (bean.getCode() == 200) {
                                    // A null data list becomes an empty one, which leaves
                                    // hasAndroid false and so leads to enterActivity.
                                    listArray = bean.getData() != null ? bean.getData() : new ArrayList<>();
                                    boolean hasAndroid = false;
                                    //比较版本号
                                    for (int i = 0; i < listArray.size(); i++) {
                                        UpdateVersionBean.DataBean dataBean = listArray.get(i);
                                        // Entries for other platforms are skipped; only entries
                                        // whose type equals "Android" are checked against the
                                        // installed version.
                                        if (dataBean.getMobileType().equals("Android")) {
                                            hasAndroid = true;
                                            //本地应用的版本号
                                            String localVerson = getAppVersionCode(GuideActivity.this, "com.focustech.medical.yangzhou");
                                            // 线上版本号
                                            String version = dataBean.getVersionNew();
                                            //服务器apk链接
                                            String versionApk = dataBean.getVersionOld();
                                            // Stores the value from getVersionOld under key "url"
                                            // in the "data" preferences.
                                            SharedPreferences data = getSharedPreferences("data", MODE_PRIVATE);
                                            SharedPreferences.Editor edit = data.edit();
                                            edit.putString("url", versionApk);
                                            edit.commit();

                                            // When the versions match, return leaves this
                                            // Runnable, so the remaining list entries are not
                                            // examined.
                                            if (localVerson.equals(version)) {
                                                enterActivity();
                                                return;
                                            } else {
                                                // Target path for the downloaded apk under the
                                                // external storage root.
                                                String path = getExternalStorageDirectory()
                                                        + "/jkyz/jiankangyangzhou.apk";
                                                LogUtil.e(dataBean.getDoFlag() + "=======");
                                                // DoFlag "2" offers an optional update: "是" clears
                                                // the saved login and starts the download, and "否"
                                                // continues into the app. DoFlag "1" below has only
                                                // the "是" button, so the user must update.
                                                if (dataBean.getDoFlag().equals("2")) {
                                                    AlertDialog alertDialog = new AlertDialog.Builder(GuideActivity.this).setTitle("版本更新提示").setMessage(dataBean.getContent()).setPositiveButton("是", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            UserController.deleteLoginInfo();
                                                            downLoadApk(path);
                                                        }
                                                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            enterActivity();
                                                        }
                                                    }).create();
                                                    // Touching outside does not close the dialog, so the
                                                    // user has to press a button.
                                                    alertDialog.setCanceledOnTouchOutside(false);
                                                    alertDialog.show();

                                                    // getButton is called after show() because the
                                                    // dialog's buttons are only created once it is
                                                    // shown.
                                                    Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                    btnPositive.setTextColor(Color.BLUE);
                                                    Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                    btnNegative.setTextColor(Color.BLACK);
                                                } else if (dataBean.getDoFlag().equals("1")) {
                                                    AlertDialog alertDialog = new AlertDialog.Builder(GuideActivity.this).setTitle("版本更新提示").setMessage(dataBean.getContent())
                                                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    downLoadApk(path);
                                                                }
                                                            }).
                                                                    create();
                                                    alertDialog.setCanceledOnTouchOutside(false);
                                                    alertDialog.show();
                                                    Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                    btnPositive.setTextColor(Color.BLUE);
                                                    Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                    btnNegative.setTextColor(Color.BLACK);
                                                }
                                            }
                                        }
                                    }
                                    //列表里没有安卓版本信息:直接进入
                                    if (!hasAndroid) {
                                        enterActivity();
                                    }
                                } else {
                                    // Any response code other than 200 still lets the user into
                                    // the app, and the server's message is shown as a toast.
                                    enterActivity();
                                    ToastUtil.showToast(bean.getMsg(), GuideActivity.this);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void failed(IOException e) {
                // On a network failure the app still opens, showing a "网络错误" toast.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        enterActivity();
                        ToastUtil.showToast("网络错误", GuideActivity.this);
                    }
                });
            }
        }, "http://api.health-guide.example/jkyz/version/getVersionList", "post", prams);
    }

    /**
     * 获取app版本号
     */

    public String getAppVersionCode(Context context, String packName) {
        // Returns the package's versionName, not its version code; if the package is not found,
        // the default "1.0.0" is returned and the lookup error is logged.
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        String versionName = "1.0.0";
        try {
            packageInfo = pm.getPackageInfo(packName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("NameNotFoundException", e.getMessage());
        }
        return versionName;
    }

    public String getExternalStorageDirectory() {

        // Returns null when external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }
        return String.valueOf(Environment.getExternalStorageDirectory());
    }

    /**
     * Asks for write storage permission through AndPermission. If it is granted, the download
     * starts. If it is denied, checkPermission is tried: if it reports both permissions present
     * the download starts now, otherwise it raises its own request (code 102) and
     * onRequestPermissionsResult continues the download using mApkPath.
     */
    public void downLoadApk(final String path) {
        Log.e("path", path);
        mApkPath = path;
        AndPermission.with(GuideActivity.this).runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        downloadApkFromServer(path);
                    }
                })
                .onDenied(new Action<List<String>>() {
                              @Override
                              public void onAction(List<String> data) {
                                  if (checkPermission()) {
                                      downloadApkFromServer(path);
                                  }
                              }
                          }
                ).start();
    }

    public void downloadApkFromServer(final String path) {

        // The download service call takes no arguments; the request itself is set up inside
        // RetrofitDownLoadHelper.
        Call<ResponseBody> call = RetrofitDownLoadHelper.getInstance().getService().downloadApk();

        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 弹出进度条
                mProgressDialog = new ProgressDialog(GuideActivity.this);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(false);
                mProgressDialog.setTitle("当前下载进度");
                mProgressDialog.setProgress(0);
                mProgressDialog.setMax(100);
                mProgressDialog.show();

                ResponseBody responseBody = response.body();
                // With no body, nothing can be saved, so the dialog is closed and the process
                // ends.
                if (responseBody == null) {
                    ToastUtil.showToast("服务器异常，请查看网络。", GuideActivity.this);
                    setProgressDismiss();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    return;
                }

                // 文件总大小
                int max = (int) responseBody.contentLength();
                // 设置文件大小
                setProgressMax(max);

                InputStream inputStream = responseBody.byteStream();

                // 单开一个线程去下载使用
                ExecutorService cachedThreadPool = Executors.newSingleThreadExecutor();
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        File downloadFile = FileUtils.saveFileWithProgress(inputStream, path, GuideActivity.this);
                        // The body is closed only after the file is fully written, which releases
                        // the connection.
                        responseBody.close();
                        Message msg = new Message();
                        msg.obj = downloadFile;
                        msg.what = START_INSTALL_APK;
                        // The result, possibly null, goes to mHandler, which verifies the
                        // signature and then installs.
                        mHandler.sendMessage(msg);
                    }
                });
                cachedThreadPool.shutdown();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Any transport failure ends the process instead of continuing with the old
                // version.
                ToastUtil.showToast("下载失败，无法更新apk，请检查网络", GuideActivity.this);
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }
        });
    }

    //设置文件大小
    public void setProgressMax(int max) {
        // The dialog's max is only replaced with a positive value; otherwise it keeps its earlier
        // one.
        if (mProgressDialog != null && max > 0) {
            mProgressDialog.setMax(max);
        }
    }

    //设置进度
    public void setProgressValue(int value) {
        // Negative progress values are ignored, and so is any call made before the dialog exists.
        if (mProgressDialog != null && value >= 0) {
            mProgressDialog.setProgress(value);
        }
    }

    //隐藏对话框
    public void setProgressDismiss() {
        // Safe to call when no dialog was shown: it does nothing if the dialog is null or hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of REQUEST_CODE_INSTALL_PERMISSION: OK tries installApk with mFile,
        // and a cancel ends the process.
        if (requestCode == REQUEST_CODE_INSTALL_PERMISSION) {
            if (resultCode == RESULT_OK) {
                if (mFile == null) {
                    ToastUtil.showToast("安装包信息获取异常", GuideActivity.this);
                }
                installApk(mFile);
            } else if (resultCode == RESULT_CANCELED) {
                ToastUtil.showToast("授权失败，即将退出应用程序", GuideActivity.this);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
        // Handles the installer launched by installApk: RESULT_OK needs no action, and
        // RESULT_CANCELED ends the process.
        if (requestCode == REQUEST_CODE_INSTALL) {
            if (resultCode == RESULT_OK) {

            } else if (resultCode == RESULT_CANCELED) {
                ToastUtil.showToast("安装失败，即将退出应用程序", GuideActivity.this);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 102 is the request code used by checkPermission; mApkPath must already be set, which
        // downLoadApk does before any request can be raised.
        if (requestCode == 102 && mApkPath != null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadApkFromServer(mApkPath);
            } else {
                ToastUtil.showToast("授权失败，即将退出应用程序", GuideActivity.this);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

    /**
     * Returns true when both storage permissions are held, or always on systems before M, where no
     * runtime grant is needed. Otherwise it requests both location and both storage permissions
     * under code 102 and returns false, leaving the rest to onRequestPermissionsResult.
     */
    public Boolean checkPermission() {
        boolean mCameraState = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeStorage = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readStorage = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (writeStorage != PackageManager.PERMISSION_GRANTED) {
                mCameraState = false;
            }
            if (readStorage != PackageManager.PERMISSION_GRANTED) {
                mCameraState = false;
            }
            Log.i("读写权限获取", " ： " + mCameraState);
            if (!mCameraState) {
                requestPermissions(new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        }
                        , 102);
            }
        }

        return mCameraState;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending popup message so popupHandler does not touch views after the activity
        // is destroyed.
        popupHandler.removeMessages(0);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Logs in again with the stored account name and password, sent as "checkId" and "password".
     * On code 200 the returned user data replaces the saved login info. A failed request deletes
     * the saved login, and a non-200 answer leaves it as it was.
     */
    private void initAutoLogin() {
        LoginInfoBean info;
        info = UserController.getCurrentUserInfo();
        Map<String, Object> prams = new HashMap<>();
        prams.put("checkId", info.getUserName());
        prams.put("password", info.getLogin_password());
        // Created on the main thread, so the preference updates in both callbacks run there.
        Handler handler = new Handler();
        RequstCenter.commantData(new CommanfListener() {
            @Override
            public void success(String result) throws IOException {
                // Parsed on the calling thread; only saving the result is moved to the main
                // thread.
                RegisterModel model = new Gson().fromJson(result, RegisterModel.class);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (model.getCode() == 200) {
                            //保存时带上登录密码，下次启动才能再自动登录
                            model.getData().setLogin_password(info.getLogin_password());
                            UserController.saveLoginInfo(model.getData());
                        }
                    }
                });
            }

            @Override
            public void failed(IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        UserController.deleteLoginInfo();
                    }
                });
            }
        }, "http://api.health-guide.example/jkyz/login", "post", prams);
    }
}
