/*
 * Declares the app's HTTP endpoints as Retrofit interfaces, grouped by feature into nested
 * interfaces. Retrofit builds one implementation per nested interface, and each method returns an
 * RxJava Observable that makes the request when subscribed and emits the parsed reply. Parameters
 * travel in one of four ways: query maps on GETs, a Map body serialized by the Retrofit instance's
 * converter, form-encoded fields, or multipart parts. Several endpoints are declared more than
 * once, sometimes with different response types, so the request contents decide what the server
 * returns and the caller must pick the method whose type fits. The writer endpoints near the end
 * mostly use form fields, and some of their replies are parsed without the BaseHttpResultBean
 * wrapper.
 */
package com.garterix.studentgroup.retrofitinterface;

import com.garterix.studentgroup.bean.ActivityBean;
import com.garterix.studentgroup.bean.AdviceTitleBean;
import com.garterix.studentgroup.bean.AllCommentBean;
import com.garterix.studentgroup.bean.AllTaskListBean;
import com.garterix.studentgroup.bean.ApplyTaskResultBean;
import com.garterix.studentgroup.bean.ArticleListBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.BussinessDetailBean;
import com.garterix.studentgroup.bean.CityBean;
import com.garterix.studentgroup.bean.ClassMasterBean;
import com.garterix.studentgroup.bean.CommentDetailBean;
import com.garterix.studentgroup.bean.FollowerListBean;
import com.garterix.studentgroup.bean.GuideStudentListBean;
import com.garterix.studentgroup.bean.GuideTaskListBean;
import com.garterix.studentgroup.bean.HomePageBean;
import com.garterix.studentgroup.bean.InvicodeNumsBean;
import com.garterix.studentgroup.bean.LoginSessionBean;
import com.garterix.studentgroup.bean.MasterCenterBean;
import com.garterix.studentgroup.bean.MasterDetailBean;
import com.garterix.studentgroup.bean.MessageListBean;
import com.garterix.studentgroup.bean.MoreMasterBean;
import com.garterix.studentgroup.bean.MyArticleListBean;
import com.garterix.studentgroup.bean.MyCollectProductListBean;
import com.garterix.studentgroup.bean.MyCollectTaskListBean;
import com.garterix.studentgroup.bean.MyOrderListBean;
import com.garterix.studentgroup.bean.OrderCDKeyBean;
import com.garterix.studentgroup.bean.ProductListBean;
import com.garterix.studentgroup.bean.ProductsListBean;
import com.garterix.studentgroup.bean.SearchTaskResultBean;
import com.garterix.studentgroup.bean.SpecialPublishedTaskList;
import com.garterix.studentgroup.bean.SpecialUnconfirmTaskList;
import com.garterix.studentgroup.bean.SpecialUnpublishTaskList;
import com.garterix.studentgroup.bean.SpecialUnsubmitTaskList;
import com.garterix.studentgroup.bean.SpecialUnverifyTaskList;
import com.garterix.studentgroup.bean.TagBaseHttpResultBean;
import com.garterix.studentgroup.bean.TaskContentDetailBean;
import com.garterix.studentgroup.bean.TaskDetailBean;
import com.garterix.studentgroup.bean.TaskDetailChangeInfoBean;
import com.garterix.studentgroup.bean.TaskDetailForMentorBean;
import com.garterix.studentgroup.bean.TaskListBean;
import com.garterix.studentgroup.bean.TaskProcessBean;
import com.garterix.studentgroup.bean.TasksCenterBean;
import com.garterix.studentgroup.bean.TopicDetailBean;
import com.garterix.studentgroup.bean.UnconfirmTaskListBean;
import com.garterix.studentgroup.bean.UniversityBean;
import com.garterix.studentgroup.bean.UnreviewTaskListBean;
import com.garterix.studentgroup.bean.UnsubmitTaskListBean;
import com.garterix.studentgroup.bean.UserIDBean;
import com.garterix.studentgroup.bean.UserInfoBean;
import com.garterix.studentgroup.bean.UserRealInfoBean;
import com.garterix.studentgroup.bean.WalletBean;
import com.garterix.studentgroup.bean.WalletDetailItemBean;
import com.garterix.studentgroup.bean.WithDrawBean;
import com.garterix.studentgroup.bean.WriterRefreshReplyBean;
import com.garterix.studentgroup.bean.WriterSpecialTaskPriceDetailBean;
import com.garterix.studentgroup.bean.WriterTaskContentDetailBean;
import com.garterix.studentgroup.bean.WriterTaskPoolBean;
import com.garterix.studentgroup.bean.WriterTypeBean;
import com.garterix.studentgroup.bean.WriterUserSpecialBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Declares no methods of its own; each nested interface must be handed to Retrofit separately. A
 * path with a leading slash resolves against the host root and drops any path in the base URL,
 * while a path without one resolves under the base URL's path. The two forms reach the same
 * endpoint only when the base URL has no path beyond its trailing slash.
 */
public interface NormalServices {
    interface HomePageService{
        /**
         * Every map entry becomes a query parameter. A null key or value makes Retrofit fail the
         * call with an error instead of sending it.
         */
        @GET("/app/index/")
        Observable<BaseHttpResultBean<HomePageBean>> getHomePageInfo
                (@QueryMap Map<String, String> options);
    }

    interface SearchTaskService{
        @GET("/app/index/search")
        Observable<BaseHttpResultBean<SearchTaskResultBean>> searchTask
                (@QueryMap Map<String, String> options);
    }

    interface TasksCenterService{
        @GET("/app/task/index")
        Observable<BaseHttpResultBean<TasksCenterBean>> getTasks(@QueryMap Map<String, String> options);
    }

    interface MasterCenterService{
        /**
         * The three calls in this interface share no parameters or state, so they can be
         * subscribed in any order or together.
         */
        @GET("/app/mentor")
        Observable<BaseHttpResultBean<MasterCenterBean>> getMasterInfo(@QueryMap Map<String, String> options);

        @GET("/app/article/hot_article")
        Observable<BaseHttpResultBean<ArticleListBean>> getArticles(@QueryMap Map<String, String> options);

        @GET("/app/product/hot_prod")
        Observable<BaseHttpResultBean<ProductsListBean>> getProduct(@QueryMap Map<String, String> options);
    }

    /**
     * getTaskDetail and getBussinessDetail are also declared in TaskDetailToMasterService with the
     * same paths and beans, so both interfaces parse these replies identically.
     */
    interface TaskDetailService{
        @GET("/app/task/detail")
        Observable<BaseHttpResultBean<TaskDetailBean>> getTaskDetail(@QueryMap Map<String, String> options);

        /**
         * Applying is a GET, so everything in the map travels in the URL rather than in a body.
         */
        @GET("/app/task/apply")
        Observable<BaseHttpResultBean<ApplyTaskResultBean>> applyTask(@QueryMap Map<String, String> options);

        /**
         * No payload type is given, so the raw BaseHttpResultBean is parsed and any data it
         * carries stays untyped.
         */
        @GET("/app/task/give_up")
        Observable<BaseHttpResultBean> giveUpTask(@QueryMap Map<String, String> options);

        @POST("/app/task/collect")
        Observable<BaseHttpResultBean> collectTask(@Body Map options);

        /**
         * The settle/commit path is also declared in TaskProcessService, MyTasksListService and
         * TaskDetailToMasterService, so a change to it must be repeated in all four places.
         */
        @POST("/app/task/settle/commit")
        Observable<BaseHttpResultBean> commitTask(@Body Map options);

        @GET("/app/task/check/info")
        Observable<BaseHttpResultBean<AdviceTitleBean>> checkMasterQualifications(@QueryMap Map<String, String> options);

        @GET("/app/task/merchant/detail")
        Observable<BaseHttpResultBean<BussinessDetailBean>> getBussinessDetail(@QueryMap Map<String, String> options);

        /**
         * Mixes a body with a query parameter: the map is the request body, while advise is
         * appended to the URL as questions. A null advise leaves questions out of the URL.
         */
        @POST("/app/task/apply/mentor")
        Observable<BaseHttpResultBean> updateTaskAdvice(@Body Map options, @Query("questions") String advise);
    }

    interface ModifyPayPasswordService{
        /**
         * Without a leading slash, this path resolves under the base URL's path rather than from
         * the host root, unlike most app paths here.
         */
        @POST("app/user/pay_password/change")
        Observable<BaseHttpResultBean> modifyPayPassword(@Body Map options);
    }

    /**
     * None of these four calls shares parameters with another; each one sends only the map given
     * to it.
     */
    interface MasterDetailService{
        @GET("/app/mentor/detail")
        Observable<BaseHttpResultBean<MasterDetailBean>> getMasterDetail(@QueryMap Map<String, String> options);

        @GET("/app/mentor/article")
        Observable<BaseHttpResultBean<ArticleListBean>> getMasterArticles(@QueryMap Map<String, String> options);

        /**
         * Parsed into ProductListBean, a different class from the ProductsListBean used by
         * MasterCenterService.getProduct, so the two product replies are not interchangeable.
         */
        @GET("/app/mentor/product")
        Observable<BaseHttpResultBean<ProductListBean>> getMasterProducts(@QueryMap Map<String, String> options);

        @GET("/app/mentor/guiding_task")
        Observable<BaseHttpResultBean<TaskListBean>> getMasterGuideTasks(@QueryMap Map<String, String> options);
    }

    interface MoreMasterListService{
        @GET("/app/mentor/list")
        Observable<BaseHttpResultBean<MoreMasterBean>> getMasterList(@QueryMap Map<String, String> options);
    }

    interface ClassMasterListService{
        @GET("/app/mentor/classify")
        Observable<BaseHttpResultBean<ClassMasterBean>> getClassMasterList(@QueryMap Map<String, String> options);
    }



    interface PersonCenterService{
        @GET("/app/user/my_info")
        Observable<BaseHttpResultBean<UserInfoBean>> getUserInfo(@QueryMap Map<String, String> options);

        @GET("/app/user/check_real_info")
        Observable<BaseHttpResultBean<UserRealInfoBean>> getUserRealInfo(@QueryMap Map<String, String> options);

        /**
         * Multipart: each map key becomes a part name, and its RequestBody supplies that part's
         * content type and bytes. This lets files and text fields go in one request.
         */
        @Multipart
        @POST("/app/user/modify_info")
        Observable<BaseHttpResultBean> modifyInfo(@PartMap Map<String, RequestBody> options);
    }

    interface UserActionService{
        @POST("app/user/like")
        Observable<BaseHttpResultBean> likeUser(@Body Map options);

        @POST("/app/user/focus")
        Observable<BaseHttpResultBean> changeFocusState(@Body Map options);

        /**
         * Takes no parameters, so this method adds nothing to the URL. The reply nests a
         * TagBaseHttpResultBean inside the usual wrapper.
         */
        @GET("app/setting/android/test")
        Observable<BaseHttpResultBean<TagBaseHttpResultBean>> checkIsTest();

        @POST("/app/user/art_delete")
        Observable<BaseHttpResultBean> deleteMyArticle(@Body Map options);

        @POST("/app/article/article_delete")
        Observable<BaseHttpResultBean> deleteComment(@Body Map options);

        @POST("/app/article/like")
        Observable<BaseHttpResultBean> likeTopic(@Body Map options);

        @POST("/app/article/collect")
        Observable<BaseHttpResultBean> collectTopic(@Body Map options);

        /**
         * Same endpoint as CommentDetailService.applyComment but written without the leading
         * slash, so the two resolve to the same URL only when the base URL has no path.
         */
        @POST("app/article/comment")
        Observable<BaseHttpResultBean> commentTopic(@Body Map options);

        @POST("/app/article/comment_like")
        Observable<BaseHttpResultBean> likeCommentTopic(@Body Map options);

        /**
         * Posts to the path that CommentDetailService.getCommentReply reads with a GET, here
         * written without a leading slash.
         */
        @POST("app/article/comment_reply")
        Observable<BaseHttpResultBean> replyComment(@Body Map options);

        @POST("/app/article/comment_article_like")
        Observable<BaseHttpResultBean> likeCommentArticleTopic(@Body Map options);

        @POST("/app/article/top")
        Observable<BaseHttpResultBean> setTopComment(@Body Map options);

        /**
         * The body is typed Map<String, String>, unlike the raw Map bodies around it, so the
         * compiler holds callers to string keys and values.
         */
        @POST("app/user/update/invitecode")
        Observable<BaseHttpResultBean> invitecode(@Body Map<String, String> options);

        /**
         * Every map entry and both named fields go into one form body, and type is sent as its
         * decimal text. A null ids omits that field, while a null key or value in the map fails
         * the call. If the map also holds a type or ids key, both values are sent.
         */
        @FormUrlEncoded
        @POST("app/user/collection/delete")
        Observable<BaseHttpResultBean> collectDelete(@FieldMap Map<String, String> options, @Field("type") int type,
                                                     @Field("ids") String ids);
    }

    interface ArticleDetailService{
        @GET("/app/article/detail")
        Observable<BaseHttpResultBean<TopicDetailBean>> getTopicDetail(@QueryMap Map<String, String> options);

        @GET("/app/article/all_comment")
        Observable<BaseHttpResultBean<AllCommentBean>> getTopicCommentList(@QueryMap Map<String, String> options);
    }

    /**
     * Declares the same two paths and beans as ArticleDetailService, so both interfaces hit
     * identical URLs and parse identical replies.
     */
    interface ProductDetailService{
        @GET("/app/article/detail")
        Observable<BaseHttpResultBean<TopicDetailBean>> getTopicDetail(@QueryMap Map<String, String> options);

        @GET("/app/article/all_comment")
        Observable<BaseHttpResultBean<AllCommentBean>> getTopicCommentList(@QueryMap Map<String, String> options);
    }

    interface CommentDetailService{
        @GET("/app/article/comment_reply")
        Observable<BaseHttpResultBean<CommentDetailBean>> getCommentReply(@QueryMap Map<String, String> options);

        @POST("/app/article/comment")
        Observable<BaseHttpResultBean> applyComment(@Body Map options);
    }

    interface MyArticleService{
        @GET("/app/user/article")
        Observable<BaseHttpResultBean<MyArticleListBean>> getArticleList(@QueryMap Map<String, String> options);
    }

    interface MyCollectService{
        /**
         * Both methods post to one endpoint and differ only in the bean the reply is parsed into.
         * The body map must ask for the collection kind whose shape the chosen method expects;
         * otherwise the payload will not fit that bean.
         */
        @POST("/app/user/collection")
        Observable<BaseHttpResultBean<MyCollectTaskListBean>> getCollectTaskList(@Body Map options);

        @POST("/app/user/collection")
        Observable<BaseHttpResultBean<MyCollectProductListBean>> getCollectProductList(@Body Map options);
    }

    /**
     * Each path in this interface is also declared in another interface here, so an endpoint
     * change has to be repeated in every declaration.
     */
    interface TaskProcessService{
        @GET("/app/task/progress/details")
        Observable<BaseHttpResultBean<TaskProcessBean>> getTaskProcess(@QueryMap Map<String, String> options);

        @GET("/app/task/give_up")
        Observable<BaseHttpResultBean> giveUpTask(@QueryMap Map<String, String> options);

        @POST("/app/task/counsel")
        Observable<BaseHttpResultBean> replyMaster(@Body Map options);

        @POST("/app/task/settle/commit")
        Observable<BaseHttpResultBean> confirmTask(@Body Map options);
    }

    interface MyTasksListService{
        /**
         * Five methods post to this one endpoint and differ only in the parsing bean. The caller
         * must choose the method that matches the list the body map requests: a body asking for
         * unreviewed tasks, for example, must go through getMyUnreviewTaskList.
         */
        @POST("app/user/task/list")
        Observable<BaseHttpResultBean<UnsubmitTaskListBean>> getMyUnsubmitTaskList(@Body Map options);

        @POST("app/user/task/list")
        Observable<BaseHttpResultBean<UnreviewTaskListBean>> getMyUnreviewTaskList(@Body Map options);

        @POST("app/user/task/list")
        Observable<BaseHttpResultBean<UnconfirmTaskListBean>> getMyUnconfirmTaskList(@Body Map options);

        @POST("app/user/task/list")
        Observable<BaseHttpResultBean<AllTaskListBean>> getMyAllTaskList(@Body Map options);

        @POST("app/user/task/list")
        Observable<BaseHttpResultBean<GuideTaskListBean>> getGuideTaskList(@Body Map options);

        @POST("/app/user/task/delete")
        Observable<BaseHttpResultBean> deleteTask(@Body Map options);

        @POST("/app/task/settle/commit")
        Observable<BaseHttpResultBean> confirmTask(@Body Map options);

    }

    interface MyOrderListService{
        @GET("/app/user/my_awards")
        Observable<BaseHttpResultBean<MyOrderListBean>> getMyOrderList(@QueryMap Map<String, String> options);
    }

    interface VerifyInfoSerivice{
       /**
        * Same modify_info path as PersonCenterService.modifyInfo, but it sends a
        * converter-serialized map instead of multipart parts. The server therefore receives a
        * different content type at the same endpoint.
        */
       @POST("/app/user/modify_info")
       Observable<BaseHttpResultBean> modifyInfo(@Body Map<String, String> options);

       @Multipart
       @POST("/app/user/real_name_auth/set")
       Observable<BaseHttpResultBean> uploadRealInfo(@PartMap Map<String, RequestBody> options);

       /**
        * Duplicates PersonCenterService.getUserRealInfo in path and bean.
        */
       @GET("/app/user/check_real_info")
       Observable<BaseHttpResultBean<UserRealInfoBean>> getUserRealInfo(@QueryMap Map<String, String> options);
    }

    interface MyFollowService{
        /**
         * Focus and fans lists both parse into FollowerListBean, so one change to that bean
         * affects both screens.
         */
        @GET("/app/user/focus_list")
        Observable<BaseHttpResultBean<FollowerListBean>> getFocusList(@QueryMap Map<String, String> options);
    }

    interface MyFollowerService{
        @GET("/app/user/fans_list")
        Observable<BaseHttpResultBean<FollowerListBean>> getFansList(@QueryMap Map<String, String> options);
    }

    interface MyWalletService{
        /**
         * Both wallet info and wallet detail arrive as a List inside the wrapper rather than as a
         * single bean.
         */
        @POST("/app/user/my_money")
        Observable<BaseHttpResultBean<List<WalletBean>>> getWalletInfo(@Body Map options);

        @POST("/app/user/get_cash")
        Observable<BaseHttpResultBean<WithDrawBean>> withDraw(@Body Map options);

        @POST("/app/user/money/details")
        Observable<BaseHttpResultBean<List<WalletDetailItemBean>>> getWalletDetail
                (@Body Map options);
    }

    interface OrderDetailService{
        @GET("/app/user/award_sn")
        Observable<BaseHttpResultBean<OrderCDKeyBean>> getOrderDetail(@QueryMap Map<String, String> options);
    }

    interface SetUniversityService{
        @GET("/app/university/search")
        Observable<BaseHttpResultBean<UniversityBean>> searchUniversity
                (@QueryMap Map<String, String> options);
    }

    interface MerchantTaskService{
        /**
         * Shares TaskListBean with MasterDetailService.getMasterGuideTasks, so changing that bean
         * affects both lists.
         */
        @GET("/app/task/merchant")
        Observable<BaseHttpResultBean<TaskListBean>> getMerchantTask(@QueryMap Map<String, String> options);
    }

    interface LocationService{
        /**
         * Takes no parameters; the whole city list comes back in one reply as a List.
         */
        @GET("/app/place/allcity")
        Observable<BaseHttpResultBean<List<CityBean>>> getAllCity();
    }

    interface TaskDetailToMasterService {
        @POST("/app/task/counsel")
        Observable<BaseHttpResultBean> replyMaster(@Body Map options);

        @POST("/app/task/settle/commit")
        Observable<BaseHttpResultBean> confirmTask(@Body Map options);

        @GET("/app/task/change_info")
        Observable<BaseHttpResultBean<TaskDetailChangeInfoBean>> getChangeInfo(@QueryMap Map<String, String> options);

        @GET("/app/task/detail")
        Observable<BaseHttpResultBean<TaskDetailBean>> getTaskDetail(@QueryMap Map<String, String> options);


        @GET("/app/task/merchant/detail")
        Observable<BaseHttpResultBean<BussinessDetailBean>> getBussinessDetail(@QueryMap Map<String, String> options);


        /**
         * Unlike the other task detail calls here, this one lives under the user path and parses
         * into the mentor-specific bean.
         */
        @GET("/app/user/mentor/task/details")
        Observable<BaseHttpResultBean<TaskDetailForMentorBean>> taskDetailForMentor(@QueryMap Map<String, String> options);
    }

    interface ActionDetailsService{
        @GET("/app/activity/set_view_cnt")
        Observable<BaseHttpResultBean<ActivityBean>> setViewCnt(@QueryMap Map<String, String> options);
    }

    interface TaskContentService {
        /**
         * The check path has no leading slash while the audit path has one, so with a base URL
         * that carries a path, the two calls resolve under different prefixes.
         */
        @GET("app/task/check_content")
        Observable<BaseHttpResultBean<TaskContentDetailBean>> getNormalContentDetail
                (@QueryMap Map<String, String> options);

        @POST("/app/task/audit")
        Observable<BaseHttpResultBean> auditTask(@Body Map<String, String> body);
    }

    interface GuideTaskService{
        @GET("app/user/guide/task/list")
        Observable<BaseHttpResultBean<GuideStudentListBean>> getInfoList(@QueryMap Map<String, String > options);
    }

    interface LoginService {
        /**
         * The three login variants differ only in path and body, and all parse the same
         * LoginSessionBean. Code that keeps the session can handle their results alike.
         */
        @POST("app/user/login")
        Observable<BaseHttpResultBean<LoginSessionBean>> codeLogin(@Body Map options);

        @POST("app/user/login2")
        Observable<BaseHttpResultBean<LoginSessionBean>> pwdLogin(@Body Map options);

        @POST("app/user/login3")
        Observable<BaseHttpResultBean<LoginSessionBean>> thirdLogin(@Body Map options);

        /**
         * Returns only the wrapper, so the outcome has to be read from the wrapper's own fields.
         */
        @GET("app/user/is_login")
        Observable<BaseHttpResultBean> autoLogin(@QueryMap Map<String, String> options);

        @GET("app/user/sms_authcode/send")
        Observable<BaseHttpResultBean> sendCode(@QueryMap Map<String, String> options);

    }

    interface SetMoneyPayPhoneService {
        @POST("app/user/pay_password/set")
        Observable<BaseHttpResultBean> confirmCode(@Body Map<String, String> options);
    }

    interface JPushRidService{
        @POST("app/user/add/jiguang/equid")
        Observable<BaseHttpResultBean> updateRid(@Body Map<String, String> options);
    }

    interface MessageService{
        @GET("app/user/message/list")
        Observable<BaseHttpResultBean<MessageListBean>> getMessageList(@QueryMap Map<String, String> options);
    }

    interface InviteCodeService{
        @GET("app/user/show/invicode_people_nums")
        Observable<BaseHttpResultBean<InvicodeNumsBean>> getInvicodePeople(@QueryMap Map<String, String> options);
    }

    //以下是写手端协议

    interface WriterService {//领取任务

        /**
         * Form fields bound to Integer: a null argument is left out of the body rather than sent
         * empty, so the server sees that field as missing. This writer path has a leading slash
         * while most writer paths below do not.
         */
        @FormUrlEncoded
        @POST("/writer/apply_task")
        Observable<BaseHttpResultBean> applyTask(@Field("self_id") Integer self_id, @Field("game_id") Integer game_id
                , @Field("task_id") Integer task_id, @Field("detail_id") Integer detail_id);

        @FormUrlEncoded
        @POST("admin/get_user_roles")        //获取User权限
        Observable<WriterUserSpecialBean> getUserRoles(@Field("user_id") Integer user_id);

        @FormUrlEncoded
        @POST("admin/get_user_types")          //获取User权限标签
        Observable<BaseHttpResultBean<List<WriterTypeBean>>> getUserTypes(@Field("user_id") Integer user_id);

        @FormUrlEncoded
        @POST("admin/get_user_type_detail")    //获取User权限地位
        Observable<BaseHttpResultBean<List<WriterTypeBean>>> getUserTypeDetail(@Field("user_id") Integer user_id
                , @Field("type_id") Integer type_id);

        @FormUrlEncoded
        @POST("admin/jiedan_get_user_id")    //获取User id
        Observable<UserIDBean> getXSUserId(@Field("phone") String phone);

        @FormUrlEncoded
        @POST("writer/refresh_reply")           //更新回复
        Observable<WriterRefreshReplyBean> refreshReply(@Field("self_id") Integer self_id, @Field("task_id") Integer task_id);

        @FormUrlEncoded
        @POST("writer/show_task_money_detail")      //获取任务金额明细
        Observable<BaseHttpResultBean<WriterSpecialTaskPriceDetailBean>> getTaskMoneyDetail(@Field("self_id") int self_id, @Field("task_id") int task_id);

        @FormUrlEncoded
        @POST("writer/settlement_tasks")
        Observable<BaseHttpResultBean> confirmTasks(@Field("self_id") Integer self_id, @Field("task_list") List<Integer> list);
        @FormUrlEncoded
        @POST("writer/settlement_tasks")
        Observable<BaseHttpResultBean> confirmTasksString(@Field("self_id") Integer self_id, @Field("task_list") String string);

        @FormUrlEncoded
        @POST("writer/modify_tiezi_url")        //修改评论地点
        Observable<BaseHttpResultBean> modifyTieziUrl(@FieldMap Map<String, String> option);

        @FormUrlEncoded
        @POST("writer/post_task")
        Observable<BaseHttpResultBean> postTask(@FieldMap Map<String, String> option);

        @FormUrlEncoded
        @POST("writer/show_task_pool")
        Observable<WriterTaskPoolBean> getTaskPool(@Field("self_id") Integer self_id, @Field("page") Integer page);

        @POST("writer/show_writer_task")
        Observable<SpecialUnpublishTaskList> getSpecialUnpublishTaskList(@Body Map option);//未发布

        @POST("writer/show_writer_task")
        Observable<SpecialPublishedTaskList> getSpecialPublishedTaskList(@Body Map option); //已发布

        @POST("writer/show_writer_task")
        Observable<BaseHttpResultBean<SpecialUnconfirmTaskList>> getSpecialUnconfirmTaskList(@Body Map option); //待确认

        @POST("writer/show_writer_task")
        Observable<SpecialUnsubmitTaskList> getSpecialUnsubmitTaskList(@Body Map option);//待提交

        @POST("writer/show_writer_task")
        Observable<SpecialUnverifyTaskList> getSpecialUnverifyTaskList(@Body Map option);
    }

    interface UpdateWriterTaskService{
        /**
         * A raw Map body, serialized by the converter, unlike the form-encoded writer calls above.
         */
        @POST("writer/writer_task")
        Observable<BaseHttpResultBean> uploadWriterTask(@Body Map option);
    }

    interface WriterTaskContentService {
        @FormUrlEncoded
        @POST("/admin/get_task_content")
        Observable<BaseHttpResultBean<WriterTaskContentDetailBean>> getContentDetail(@Field("task_id") Integer task_id,@Field("self_id") Integer self_id);
    }

}
