/*
 * Sets up process-wide state when the application starts: a static application context, a device
 * id chosen from the Android id, the IMEI or the IMSI, a random index, a stored stream type, and
 * the shared image loader. onCreate runs these steps in order. The image loader is first
 * configured through initImageLoader, then destroyed and configured again with a smaller memory
 * cache and default placeholder options, so the second configuration is the one in effect.
 */
package com.pribera.WomenFashion;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.support.multidex.MultiDex;

import com.pribera.WomenFashion.helpers.AppConfig;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.HashMap;
import java.util.Random;
import java.util.Stack;

import org.a.a.f;

public class UIApplication extends Application {

    /**
     * Set in onCreate and static, so code without its own context can reach the application
     * context; it is null before onCreate runs.
     */
    public static Context appContext;

    public static boolean initialized = false;

    public static int launchCount = 0;

    public static final Integer ONE = 1;
    public static final Integer TWO = 2;

    /**
     * Stays -1 until loadStreamType runs, and also when no value has been saved.
     */
    public int currentStreamType = -1;

    public String deviceId;

    private ImageLoaderConfiguration imageLoaderConfig;
    private DisplayImageOptions displayOptions;

    /**
     * Configures the shared ImageLoader with three minimum-priority threads, a 5 MB (5,242,880
     * byte) memory cache, and a 50 MB disk cache capped at 500 files with MD5-hashed names,
     * processing tasks in FIFO order.
     */
    public static void initImageLoader(Context context) {

        ImageLoader.getInstance().init(
                new ImageLoaderConfiguration.Builder(context)
                        .threadPoolSize(3)
                        .threadPriority(Thread.MIN_PRIORITY)
                        .memoryCacheSize(5 * 1024 * 1024)
                        .diskCacheSize(50 * 1024 * 1024)
                        .denyCacheImageMultipleSizesInMemory()
                        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                        .diskCacheFileCount(500)
                        .tasksProcessingOrder(QueueProcessingType.FIFO).build());

    }

    public int tagLimit = 89;
    public int randomIndex = 0;
    HashMap<Object, Tracker> trackers = new HashMap<Object, Tracker>();

    private Stack<Integer> activityStack = new Stack<Integer>();
    private Stack<Integer> taskStack = new Stack<Integer>();

    private int counter = 0;

    public UIApplication() {
        f.a(f.a);
    }

    /**
     * Returns the first of the three ids that is non-empty, longer than five characters and not
     * found inside the fixed text in buffer; if none qualifies, the fixed text itself is returned.
     * The contains test matches substrings, so an id occurring anywhere in that text is rejected.
     * Example: a null Android id fails, an IMEI of "A1B2C3D4" passes and is returned, and the IMSI
     * is never checked.
     */
    public String resolveDeviceId(String androidId, String deviceIMEI,
                           String deviceIMSI) {

        StringBuffer buffer = new StringBuffer(
                "012345678912345 " + "358809074784002 "
                        + "000000000000000 " + "352005048247251 "
                        + "136511313331331 " + "144155152051115"
                        + " 197640451148124" + " 131101115107912");

        String deviceID = androidId;

        // if the first id can't be used
        if (TextUtils.isEmpty(deviceID) || buffer.toString().contains(deviceID)
                || deviceID.length() <= 5) {
            // try the second id
            deviceID = deviceIMEI;
        } else {
            return deviceID;
        }

        if (TextUtils.isEmpty(deviceID) || buffer.toString().contains(deviceID)
                || deviceID.length() <= 5) {
            deviceID = deviceIMSI;
        } else {
            return deviceID;
        }

        if (TextUtils.isEmpty(deviceID) || buffer.toString().contains(deviceID)
                || deviceID.length() <= 5) {
            deviceID = buffer.toString();
        }

        return deviceID;
    }

    /**
     * Reads the value from the private "CONFIG" preferences, defaulting to -1.
     */
    public void loadStreamType() {
        currentStreamType = getSharedPreferences("CONFIG", Context.MODE_PRIVATE).getInt("currentStreamType", -1);
    }

    // *===== LIFE CYCLE ============================================== */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
        // when the application starts.
        MultiDex.install(this);
    }

    public void initPlaceholder() {
    }

    @Override
    public void onCreate() {

        super.onCreate();
        appContext = getApplicationContext();
        // getDeviceId and getSubscriberId may return null; resolveDeviceId treats null as an empty
        // id and moves on to the next candidate.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String androidId = Settings.Secure.getString(
                getContentResolver(), Settings.Secure.ANDROID_ID);

        String deviceIMEI = tm.getDeviceId(); // IMEI
        String deviceIMSI = tm.getSubscriberId(); // IMSI

        deviceId = resolveDeviceId(androidId, deviceIMEI, deviceIMSI);
        Random r = new Random();
        // nextInt(6) yields a value from 0 to 5 inclusive.
        randomIndex = r.nextInt(6);
        loadStreamType();
        initPlaceholder();

        // Initialize the image loader
        initImageLoader(getApplicationContext());

        new com.a.a.a_2.a_3().a(false).a(this, AppConfig.sdkKey);

        // Images show the placeholder drawable while loading and on failure, and are cached both
        // in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.missing_arta)
                .showImageOnFail(R.drawable.missing_arta)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // Replaces the earlier setup's 5 MB memory cache with a 2 MB (2,097,152 byte) LRU cache,
        // while the disk limits stay at 50 MB and 500 files.
        imageLoaderConfig = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(displayOptions)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(500)
                .build();
        // the loader takes a new configuration only once the first one is dropped
        ImageLoader.getInstance().destroy();
        ImageLoader.getInstance().init(imageLoaderConfig);


    }

}
