/*
 * Keeps the logged-in user's LoginInfoBean in a static cache backed by the private "config"
 * SharedPreferences file under the key USERINFO. Saving and logout update the cache first and then
 * persist through saveObject, which Java-serializes the value and stores it as a Base64 string.
 * Reads return the cache when it is set, and otherwise fall back to getObject, which decodes the
 * stored string and fills the cache. The storage methods reach the preferences through
 * MainApplication's instance, so that instance must exist before any call.
 */
package com.dalnetix.yz.activity.login.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.dalnetix.yz.util.MainApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 描述:保存用户登录信息,并提供快速查询与修改方法
 */
public class UserController {
    /**
     * Cache shared by every method here; null means either nobody is logged in or the stored value
     * has not been read yet.
     */
    public static LoginInfoBean mLoginInfo;
    public static final String CONFIG = "config";
    public static String address = "";


    /**
     * 保存用户登录信息
     */
    public static void saveLoginInfo(LoginInfoBean loginInfo) {
        mLoginInfo = loginInfo;
        saveObject("USERINFO", loginInfo);
    }

    /**
     * 登出
     */
    public static void deleteLoginInfo() {
        mLoginInfo = null;
        // Persists a serialized null rather than removing the key, so the key still exists and
        // later reads decode it back to null.
        saveObject("USERINFO", null);
    }

    //获取当前用户信息
    public static LoginInfoBean getCurrentUserInfo(){
        if (mLoginInfo != null){
            return mLoginInfo;
        }else {
            // On a cache miss this reloads from preferences; after logout, or when nothing was
            // saved, it yields null and the cache stays null.
            mLoginInfo = getObject("USERINFO",LoginInfoBean.class);
            if (mLoginInfo != null){
                return mLoginInfo;
            }
            return null;
        }
    }

    /**
     * @return 是否已经登录
     */
    public static boolean isLogin() {
        if (mLoginInfo != null) return true;
        // Uses the same fallback as getCurrentUserInfo, so this check also fills the cache as a
        // side effect.
        mLoginInfo = getObject("USERINFO",LoginInfoBean.class);
        return mLoginInfo != null;
    }

    //保存对象
    public static void saveObject(String key, Object value) {
        SharedPreferences sp = MainApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        /**
         * writeObject() 方法：(jdk API 说明）
         将指定的对象写入 ObjectOutputStream。对象的类、类的签名和类及其所有超类型的非瞬态和非静态字段值都将被写入。
         将使用 serializable 写入除由 writeUnshared 写入的对象外的对象。
         对于 java.lang.String 和数组，可以使用新的 TC_BLOCKDATALONG 元素将其编写为字符串或数组。
         将通过反复调用 writeObject() 来写入对象的值。
         首先将类描述对象及其超类进行序列化。按超类
         优先的顺序递归地将类描述符写入流，从 java.io.Serializable 的子类的最高父级开始。
         写入类描述符后，将递归地写入引用的对象。
         */
        ByteArrayOutputStream byteArrayOutputStream = null;
        ObjectOutputStream outputStream = null;
        //1.值对象序列化成字节数组
        try {
            //1.1实例化流对象
            byteArrayOutputStream = new ByteArrayOutputStream();
            //1.2 注入到序列化输出流
            outputStream = new ObjectOutputStream(byteArrayOutputStream);
            //1.3写入字节数组到流
            outputStream.writeObject(value);
            //1.4读取字节数组
            byte[] bytes = byteArrayOutputStream.toByteArray();
            // Base64 turns the binary stream into text that putString can hold; DEFAULT mode wraps
            // lines, and the decode in getObject accepts them.
            String sBytes = new String(Base64.encode(bytes, Base64.DEFAULT));
            //2.以键值对的KEY和VALUE保存
            //2.1获取sp编辑器
            SharedPreferences.Editor edit = sp.edit();
            //2.2编辑
            edit.putString(key, sBytes);
            //2.3提交
            edit.commit();
        } catch (IOException e) {
            // On a write failure nothing is stored, and the previous value under the key is kept.
            e.printStackTrace();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    //3.1释放流
                    byteArrayOutputStream.close();
                    if(outputStream!=null){
                        //3.2
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }
    }

    //根据key获取对象
    public static <T> T getObject(String key,Class<T> tClass) {
        SharedPreferences sp = MainApplication.getInstance().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        //判断是否存在对应的key值
        boolean contains = sp.contains(key);
        if (contains) {
            //1.获取被序列化的字节数组对象，以String类型
            String sBytes = sp.getString(key, null);
            byte[] bytes = Base64.decode(sBytes, Base64.DEFAULT);
            //2.反序列化
            //2.1字节输入流
            ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(bytes);
            //2.2注入到反序列化输入流
            ObjectInputStream inputStream = null;
            try {
                inputStream = new ObjectInputStream(arrayInputStream);
                //2.3得到值
                T t = (T)inputStream.readObject();
                return t;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    //2.4释放流
                    arrayInputStream.close();
                    if(inputStream!=null){
                        //2.5
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when the key is absent or any read step failed; the caught exceptions are only
        // logged.
        return null;
    }
}
