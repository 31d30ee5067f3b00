package thirdparty.weex;

import android.app.Application;

/**
 * Stand-in for the Weex engine wrapper: no Weex page is rendered here; init only keeps the image
 * loader the program hands over.
 */
public class Weex {

    private static Object imageLoader;

    public static void init(Application application, Object imgLoader) {
        imageLoader = imgLoader;
    }

    public static Object getImageLoader() {
        return imageLoader;
    }
}
