/*
 * Supplies the extension's native function table: each key is the name ActionScript passes to
 * call, mapped to the FREFunction that handles it.
 */
package com.belsanex.cn.ganga.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class GangaContext extends FREContext {

    /**
     * The same tag string that the handlers pass to Log.w as a literal.
     */
    public static final String TAG = "sfwarning";

    @Override
    public void dispose() {

    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A fresh map with new handler instances is built on each request, and only names put here
        // can be called from ActionScript.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("initSDK", new GangaInitSDK());
        functionMap.put("initSDKExtend", new GangaInitSDKExtend());
        functionMap.put("charge", new GangaCharge());
        functionMap.put("pay", new GangaPay());
        functionMap.put("exit", new GangaExit());
        functionMap.put("musicEnable", new GangaMusicEnable());
        functionMap.put("viewMoreGame", new GangaViewMoreGame());
        functionMap.put("getMetaData", new GangaGetMetaData());
        functionMap.put("extend", new GangaExtend());
        functionMap.put("onDestroy", new GangaOnDestroy());
        functionMap.put("onResume", new GangaOnResume());
        functionMap.put("onPause", new GangaOnPause());
        return functionMap;
    }
}
