/*
 * Keeps the signed-in user's data in static fields backed by the "SP_USER_INFO" shared
 * preferences, so each getter returns the in-memory copy or lazily rebuilds it from Gson JSON
 * stored there. setUserInfo is the entry point on sign-in and sign-out. When the user id changes,
 * or on null, it clears the profile and real-info beans. It also keeps the login flag, the
 * info-complete flag and the Bugly crash user id in step. UserPath and BaseParams turn the current
 * user's id and sid into request query text or parameters, and a per-type WriterTypeBean list
 * cache is persisted as one JSON map under "WRITER_TYPE".
 */
package com.garterix.studentgroup.utilis;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garterix.studentgroup.bean.UserInfoBean;
import com.garterix.studentgroup.bean.UserRealInfoBean;
import com.garterix.studentgroup.bean.WriterTypeBean;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取用户信息
 */

public class GetUserInfoUtlis {

    /**
     * Tri-state: null means not yet worked out; isInfoComplete fills it from the user on first
     * use, and setUserInfo and setInfoComplete overwrite it.
     */
    static Boolean infoComplete;

    /**
     * Held only in memory and false on each process start; setUserInfo with a non-null user or
     * setLogin turns it on, so a user restored from storage by GetUserInfo alone does not count as
     * logged in.
     */
    private static boolean isLogin=false;
    public static boolean isLogin(){
        return isLogin;
    }

    public static void setLogin(boolean login) {
        isLogin = login;
    }

    static UserInfoBean thisUserInfoBean=null;

    public static UserInfoBean getUserInfoBean(Context context) {
        // Reloads from storage not only when nothing is cached but also when the cached bean has
        // no user inside; an empty stored string leaves the cache as it was.
        if(null==thisUserInfoBean||null==thisUserInfoBean.getUser()){
            String userInfoBeanString = SharedPreferenceUtil.getString(context,"SP_USER_INFO","user_info_bean");
            if(!TextUtils.isEmpty(userInfoBeanString)){
                thisUserInfoBean= new Gson().fromJson(userInfoBeanString, UserInfoBean.class);
            }


        }
        return thisUserInfoBean;
    }

    public static void setUserInfoBean(Context context, @Nullable UserInfoBean userInfoBean) {
        // Null is stored as an empty string, which getUserInfoBean reads as nothing stored.
        if(userInfoBean==null){
            SharedPreferenceUtil.saveString(context,"SP_USER_INFO","user_info_bean","");
        }else{
            SharedPreferenceUtil.saveString(context, "SP_USER_INFO","user_info_bean",new Gson().toJson(userInfoBean));
        }

        thisUserInfoBean = userInfoBean;
    }




    static UserInfo userInfo;

    public static void setUserInfo(Context context, @Nullable UserInfo user) {
        userInfo=user;
        if(user!=null){
            setLogin(true);
            // Reads the previously stored user before it is overwritten below, so the ids of the
            // old and new users can be compared.
            String userInfoJson = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE).getString("KEY_USER_DATA", "");
            UserInfo lastLoginUserInfo = null;
            if(userInfoJson!=""){
                lastLoginUserInfo = new Gson().fromJson(userInfoJson, UserInfo.class);
            }
            if(lastLoginUserInfo==null||!lastLoginUserInfo.getUserId().equals(user.getUserId())){//不为同一用户
                setUserInfoBean(context,null);//重置用户信息
                setUserRealInfoBean(context,null);
                infoComplete=false;
            }
            SharedPreferenceUtil.saveString(context, "SP_USER_INFO","KEY_USER_DATA",new Gson().toJson(user));

            // The new user's own flag decides completeness, whatever the branch above set.
            infoComplete=user.isAddPersonalInformation();

            // Tags crash reports with the user id, or with a fixed id when it is empty.
            if(user.getUserId()!=null&&!TextUtils.isEmpty(user.getUserId())){
                CrashReport.setUserId(user.getUserId());
            }else{
                CrashReport.setUserId("jiedan");
            }





        }else{
            // Sign-out clears the stored user and both profile caches; the login flag is left as
            // it is.
            SharedPreferenceUtil.saveString(context, "SP_USER_INFO","KEY_USER_DATA","");
            setUserInfoBean(context,null);//重置用户信息
            setUserRealInfoBean(context,null);

            infoComplete=false;
        }
    }

    /**
     * Storage is read only while the cache is empty; a missing entry leaves the cache null, so
     * later calls read storage again.
     */
    public static UserInfo GetUserInfo(Context context){
        if (userInfo == null) {

            String json = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE).getString("KEY_USER_DATA", "");
            UserInfo info = null;
            if(json!=""){
                info = new Gson().fromJson(json, UserInfo.class);
            }
            userInfo=info;
        }
        return userInfo;
    }

    /**
     * Builds a query string starting with "?". For user id 12, sid "abc" and string "page=2" it
     * returns "?user_id=12&sid=abc&page=2"; with no user it returns "?page=2".
     */
    public static String UserPath(Context context,String string){

        if(GetUserInfo(context)!=null){
            if (TextUtils.isEmpty(string)){
                return "?user_id="+GetUserInfo(context).getUserId()+"&sid="+GetUserInfo(context).getSid();
            }else {
                return "?user_id="+GetUserInfo(context).getUserId()+"&sid="+GetUserInfo(context).getSid()+"&"+string;
            }
        }else {
            return "?"+string;
        }
    }

    /**
     * Returns an empty map unless the login flag is set and a user is available; a new map is made
     * on each call, so callers may add to it.
     */
    public static Map BaseParams(Context context){

        Map map=new HashMap();

        UserInfo userInfo = GetUserInfo(context);

        if(isLogin()){

            if(userInfo!=null){
                map.put("user_id",userInfo.getUserId());
                map.put("sid",userInfo.getSid());
            }
        }

        return map;
    }

    /**
     * Null when no user is stored, otherwise whatever the user record holds.
     */
    public static Integer GetXSUserId(Context context) {

        Integer xsuserId=null;
        UserInfo userInfo = GetUserInfo(context);

        if(userInfo!=null){
            xsuserId=userInfo.getXSUserId();
        }

        return xsuserId;
    }


    static Map<Integer, List<WriterTypeBean>> writerTypeMap;

    /**
     * On the first call the whole map is read from storage; if none is stored an empty map is
     * kept, so later calls skip storage and return null for every type until setWriterTypeList
     * adds entries. A type id without an entry also gives null.
     */
    public static List<WriterTypeBean> getWriterTypeList(Context context,Integer typeId) {
        if(null==writerTypeMap){
            String map=SharedPreferenceUtil.getString(context,"SP_USER_INFO","WRITER_TYPE");
            if(!TextUtils.isEmpty(map)){
                Type type = new TypeToken<HashMap<Integer,List<WriterTypeBean>>>(){}.getType();
                writerTypeMap= new Gson().fromJson(map, type);
            }

        }
        if(null==writerTypeMap){
            writerTypeMap=new HashMap<>();
        }else if(writerTypeMap.containsKey(typeId)){
            return writerTypeMap.get(typeId);
        }

        return null;
    }

    /**
     * Loads the map lazily like the getter, replaces the list for the type id and rewrites the
     * entire map as JSON.
     */
    public static void setWriterTypeList(Context context,Integer typeId, List<WriterTypeBean> list) {
        if(null==writerTypeMap){
            String map=SharedPreferenceUtil.getString(context,"SP_USER_INFO","WRITER_TYPE");
            if(!TextUtils.isEmpty(map)){
                Type type = new TypeToken<HashMap<Integer,List<WriterTypeBean>>>(){}.getType();
                writerTypeMap= new Gson().fromJson(map, type);
            }else{
                writerTypeMap=new HashMap<>();
            }

        }
        writerTypeMap.put(typeId,list);
        SharedPreferenceUtil.saveString(context,"SP_USER_INFO","WRITER_TYPE",new Gson().toJson(writerTypeMap));
    }

    /**
     * Writes the flag onto the cached user and stores it again through setUserInfo; because the
     * user id is unchanged, the profile caches are kept.
     */
    public static void setInfoComplete(Context context, boolean complete) {
        infoComplete = complete;
        if(userInfo!=null){
            userInfo.setAddPersonalInformation(infoComplete);
            setUserInfo(context,userInfo);
        }
    }

    /**
     * Resolves the flag once: from the cached user, else from the stored user, else false; after
     * that the cached value is returned until something resets it.
     */
    public static boolean isInfoComplete(Context context) {
        if(null==infoComplete){
            if(null!=userInfo){
                infoComplete=userInfo.isAddPersonalInformation();
            }else{
                userInfo=GetUserInfo(context);
                if(null==userInfo){
                    infoComplete=false;
                }else{
                    infoComplete=userInfo.isAddPersonalInformation();
                }
            }

        }
        return infoComplete;
    }








    /**
     * Unlike getUserInfoBean, reloads only when nothing is cached.
     */
    public static UserRealInfoBean getUserInfoRealBean(Context context) {
        if(null==thisUserRealInfoBean){
            String userRealInfoBeanString = SharedPreferenceUtil.getString(context,"SP_USER_INFO","user_real_info");
            if(!TextUtils.isEmpty(userRealInfoBeanString)){
                thisUserRealInfoBean= new Gson().fromJson(userRealInfoBeanString, UserRealInfoBean.class);
            }


        }
        return thisUserRealInfoBean;
    }


    private static UserRealInfoBean thisUserRealInfoBean=null;
    public static void setUserRealInfoBean(Context context,UserRealInfoBean userRealInfoBean) {
        thisUserRealInfoBean=userRealInfoBean;
        if(thisUserRealInfoBean!=null){
            SharedPreferenceUtil.saveString(context,"SP_USER_INFO","user_real_info",new Gson().toJson(thisUserRealInfoBean));
        }else{
            SharedPreferenceUtil.saveString(context,"SP_USER_INFO","user_real_info","");
        }

    }

    public static boolean isInvitorUnion(){//是否被邀请加入  工会  未加入是0000A
        // Checks the in-memory user first and the cached profile bean second; neither is loaded
        // from storage here, so one of them must already be cached for a true result, and a null
        // or empty value counts as not invited.
        if(userInfo!=null&&userInfo.getInvitor_union()!=null&&!userInfo.getInvitor_union().isEmpty()&&!userInfo.getInvitor_union().equals("0000A")){
            return true;
        }else if(thisUserInfoBean!=null&&thisUserInfoBean.getUser()!=null&&thisUserInfoBean.getUser().getInvitor_union() != null&&!thisUserInfoBean.getUser().getInvitor_union().isEmpty()&&!thisUserInfoBean.getUser().getInvitor_union().equals("0000A")){
            return true;
        }else {
            return false;
        }
    }




}
