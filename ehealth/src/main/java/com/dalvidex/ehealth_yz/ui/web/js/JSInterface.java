/*
 * Bridges JavaScript in a WebView to the app. getResult registers an object exposing dispatch, and
 * dispatch parses each incoming JSON string into a JsonData and hands it to the CallBack. JsonData
 * carries the requested action name, its raw data string and an optional JsonDataCallBack. Its
 * getCallBackMethod builds the javascript: string that answers the page through
 * window.jkwyJsCallback. The interface name is read when getResult runs, so setJsInterfaceName
 * must be called before getResult to have any effect.
 */
package com.dalvidex.ehealth_yz.ui.web.js;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalvidex.ehealth_lib.util.JsonUtil;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.io.Serializable;

/**
 * js调用app接口相关数据模型
 */
public class JSInterface implements Serializable{

    private static final long serialVersionUID = 5915857639560562036L;

    /**
     * Action names the page may send in JsonData.type; they are matched by exact, case-sensitive
     * enum name through valueOf.
     */
    public enum Type {
        getAppConfig,
        getLoginInfo,
        login,
        close,
        discovery
    }

    /**
     * Receives each request that was parsed successfully; it is invoked from dispatch, so it runs
     * on whatever thread the WebView uses for JavaScript calls.
     */
    public interface CallBack {
        void doJsFunc(JsonData data);
    }
    /**
     * h5中调用app提供方法的时候传的json字符串转成这个
     */
    public static class JsonData implements Serializable {

        private static final long serialVersionUID = 891531311797988836L;

        /**
         * 具体的方法的标识
         */
        private String type = "";
        /**
         * 具体的固定的参数，固定数据格式，key值需要跟h5定义的一致
         */
        private String data;
        /**
         * 方法中回调h5返回值的方法名
         */
        private JsonDataCallBack callback;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public JsonDataCallBack getCallback() {
            return callback;
        }

        public void setCallback(JsonDataCallBack callback) {
            this.callback = callback;
        }

        public static class JsonDataCallBack implements Serializable {
            private static final long serialVersionUID = 1679697079055005432L;
            private static final String callbackInterface = "javascript:window.jkwyJsCallback.";
            /**
             * 接口里面回调h5的方法名
             */
            public String name = "";

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * The name is sanitized before the string is built, and jsonData is inserted
             * unchanged: name "done" with jsonData {"a":1} gives
             * javascript:window.jkwyJsCallback.done({"a":1}).
             */
            public String getCallBackMethod(String jsonData) {
                String method = toIdentifier(name);
                // 只记录回调方法名，返回数据中可能含有会话和身份信息
                LogUtil.logv(callbackInterface+method);
                return callbackInterface+method+"(" + jsonData + ")";
            }

            /**
             * Keeps only characters that can form a Java identifier, and skips leading characters
             * until a valid start appears. For example, "1on(Done)" becomes "onDone", and null or
             * empty input gives "".
             */
            private static String toIdentifier(String value) {
                StringBuilder sb = new StringBuilder();
                if (value != null) {
                    for (int i = 0; i < value.length(); i++) {
                        char c = value.charAt(i);
                        boolean valid = sb.length() == 0
                                ? Character.isJavaIdentifierStart(c)
                                : Character.isJavaIdentifierPart(c);
                        if (valid && !Character.isIdentifierIgnorable(c)) {
                            sb.append(c);
                        }
                    }
                }
                return sb.toString();
            }
        }

    }

    /**
     * Name under which getResult registers the bridge, so by default page scripts call
     * window.jkwyJsBridge.dispatch.
     */
    private String jsInterfaceName = "jkwyJsBridge";
    private String jsMethodName = "dispatch";

    public String getJsInterfaceName() {
        return jsInterfaceName;
    }

    public void setJsInterfaceName(String jsInterfaceName) {
        this.jsInterfaceName = jsInterfaceName;
    }

    public String getJsMethodName() {
        return jsMethodName;
    }

    public void setJsMethodName(String jsMethodName) {
        this.jsMethodName = jsMethodName;
    }

    @SuppressLint("AddJavascriptInterface")
    public void getResult(WebView web, final CallBack callback) {
        // Only methods annotated with @JavascriptInterface are reachable from the page, so this
        // object exposes just dispatch.
        web.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void dispatch(String js) {
                LogUtil.logv(js);
                // Null or empty strings are dropped, and so is a null result from
                // JsonUtil.toClass, so the callback never receives a null request.
                if (!TextUtils.isEmpty(js)) {
                    JsonData data = JsonUtil.toClass(js, JsonData.class);
                    if (data != null)
                        callback.doJsFunc(data);
                }
            }
        }, getJsInterfaceName());
    }

}
