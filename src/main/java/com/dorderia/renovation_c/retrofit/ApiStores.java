/*
 * Declares the app's HTTP contract for Retrofit. Each abstract method maps to one POST request
 * whose arguments become form fields, and each returns an RxJava 1 Observable that emits the
 * parsed HttpResponse wrapper around a typed payload. Paths written inside @POST are resolved
 * against the base URL of the Retrofit instance that builds the proxy, while absolute strings and
 * @Url arguments choose their own host. The string constants supply those @Url arguments, upload
 * targets, share links and image links. Most calls send the session token as a "token" form field,
 * and the request is only made when the returned Observable is subscribed.
 */
package com.dorderia.renovation_c.retrofit;

import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.job.Announcement;
import com.dorderia.renovation_c.pojo.job.CreateJournal.CreateJournalBean;
import com.dorderia.renovation_c.pojo.job.CreateNotice;
import com.dorderia.renovation_c.pojo.job.DepartmentBean;
import com.dorderia.renovation_c.pojo.job.JournalList;
import com.dorderia.renovation_c.pojo.job.MissionList;
import com.dorderia.renovation_c.pojo.job.NoticeList;
import com.dorderia.renovation_c.pojo.job.ReplyList;
import com.dorderia.renovation_c.pojo.job.Suggest;
import com.dorderia.renovation_c.pojo.job.Task;
import com.dorderia.renovation_c.pojo.job.TaskReply;
import com.dorderia.renovation_c.pojo.job.TaskUserRecord;
import com.dorderia.renovation_c.pojo.job.User;
import com.dorderia.renovation_c.pojo.login.AboutUsBeean;
import com.dorderia.renovation_c.pojo.login.UserBean;
import com.dorderia.renovation_c.pojo.login.hobby.HobbyDetailBean;
import com.dorderia.renovation_c.pojo.message.bean.GroupInfoBean;
import com.dorderia.renovation_c.pojo.renovation.AcceptInvitationBean;
import com.dorderia.renovation_c.pojo.renovation.AcceptancePhaseBean;
import com.dorderia.renovation_c.pojo.renovation.BannerImgBean;
import com.dorderia.renovation_c.pojo.renovation.CompletionDataAttachmentListBean;
import com.dorderia.renovation_c.pojo.renovation.ConstructionProgressBean;
import com.dorderia.renovation_c.pojo.renovation.ConstructionScheduleStatisticsBean;
import com.dorderia.renovation_c.pojo.renovation.ModelSiteBean;
import com.dorderia.renovation_c.pojo.renovation.NodeAcceptanceBean;
import com.dorderia.renovation_c.pojo.renovation.PaymentRecordBean;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.pojo.renovation.SiteDetailBean;
import com.dorderia.renovation_c.pojo.renovation.SiteLiveBean;
import com.dorderia.renovation_c.pojo.renovation.WorkOrderBean;
import com.dorderia.renovation_c.pojo.renovation.mysite.MaterialManagementBean;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.ComplaintsBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.EngineerManagerBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PlanListBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PlanListChildBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PrincipalDetailsBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PrincipalOrdersBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PrincipalTypeBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.ProjectManagerBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiStores {
    /**
     * Root host for the REST API. Many absolute constants below spell out this same prefix as
     * literal text, so changing the host here does not change them.
     */
    public static final String API_URL = "http://api.renovation.example/";
    /**
     * The image, display and download domains hold the same value. Because they are separate
     * constants, changing one host only affects the callers that read that constant.
     */
    public static final String API_IMAGE_DOMAIN = "http://uploads.renovation.example/";
    public static final String API_IMAGE_DISPLAY_DOMAIN = "http://uploads.renovation.example/";
    public static final String API_DOWNLOAD_DOMAIN = "http://uploads.renovation.example/";
    public static final String API_COMPLETE_CUSTOMER_DETAILS = "api/client/project/list/findOne.do";
    public static final String API_AFTER_CUSTOMER_DETAILS = "api/client/project/list/findOne.do";

    public static final String API_CUSTOMER_COMPLAINTS = "http://api.renovation.example/api/client/project/complaint/save.do";

    /**
     * Like the complaint URL, this is absolute and carries its own host in literal form.
     */
    public static final String API_CREATE_WORK_ORDER = "http://api.renovation.example/api/cservice/workorder/c/save";

    /**
     * Absolute evaluate endpoint. It shares the workorder path prefix used by findWorkOrderList
     * and findWorkOrderDetail, but it spells out the host.
     */
    public static final String API_EVALUATE_WORK_ORDER = "http://api.renovation.example/api/cservice/workorder/c/evaluate";

    public static final String API_DESIGNER_REFUSED_ACCEPT_ORDER = "api/business/project/after/refusedDesignerDistribution.do";
    public static final String API_DESIGNER_CONFIRM_ACCEPT_ORDER = "api/business/project/after/comfirmeDesignerDistribution.do";
    public static final String API_CROSS_REGION_DISTRIBUTION_DESIGNER = "api/business/project/after/applyOtherRegionDesigner.do";
    public static final String API_PROJECT_MANAGER_REFUSED_URL = "api/business/project/after/refusedProjectManager.do";
    public static final String API_CHANGE_PROJECT_MANAGER_URL = "api/business/project/after/changeProjectManager.do";
    public static final String API_PROJECT_MANAGER_CONFIRM_URL = "api/business/project/after/comfirmeProjectManager.do";
    public static final String API_CHANGE_DESINGER_URL = "api/business/project/after/changeDesigner.do";
    public static final String API_PROJECT_STAFFALLOT_SUPERVISOR = "api/business/project/after/findSupervisionList.do";
    public static final String API_PROJECT_STAFFALLOT_ENGINEER = "api/business/project/after/findEngineeringManagerList.do";
    public static final String API_PROJECT_STAFFALLOT_CUSTOMER_SERVICE = "api/business/project/after/findCustomerServiceCommissionerList.do";
    /**
     * Same path string as API_COMPLETE_CUSTOMER_DETAILS. Editing one does not edit the others.
     */
    public static final String API_PROJECT_PROGRESS_URL = "api/client/project/list/findOne.do";
    /**
     * Share-page prefixes end with an open query parameter, so the id is appended by string
     * concatenation: appending a live id of 42 yields the prefix followed by 42. No URL-encoding
     * is done here.
     */
    public static final String API_SITE_LIVE_SHARE = "https://web.renovation.example/liveShare.html?liveId=";
    public static final String API_DESIGN_SCHEME_PHASE_SHARE = "https://web.renovation.example/designShare.html?designSchemePhaseId=";
    public static final String API_CONSTRUCTION_SCHEDULE_SHARE = "https://web.renovation.example/projectShare.html?constructionScheduleId=";
    /**
     * Static page address, complete as written, with no parameter to append.
     */
    public static final String API_SERVICE_CLAUSE = "https://web.renovation.example/AppPage/ServicePage.html";
    /**
     * Absolute endpoints for acceptance pass and failure logs. No annotation in this interface
     * names them, so they are only reached through code that reads these constants.
     */
    public static final String API_ACCEPTANCE_PASS_IMG_UPLOAD = "http://api.renovation.example/api/client/project/acceptance/addPassLog.do";

    public static final String API_ACCEPTANCE_FAIL_IMG_UPLOAD = "http://api.renovation.example/api/client/project/acceptance/addFailureLog.do";

    /**
     * Absolute upload target for a design-scheme phase, on the same host as API_URL but written
     * out in full.
     */
    public static final String API_DESIGN_SCHEME_PHASE_UPLOAD = "http://api.renovation.example/api/business/project/designScheme/addDesignSchemePhase.do";

    /**
     * Settlement submission and its follow-up attachment upload share the completionData path
     * segment and differ only in the final action name.
     */
    public static final String API_CREATE_APPLY_SETTLEMENT_UPLOAD = "http://api.renovation.example/api/business/project/completionData/completion.do";

    public static final String API_CREATE_APPLY_SETTLEMENT_UPLOAD_ADD = "http://api.renovation.example/api/business/project/completionData/addCompletionData.do";

    /**
     * Both constants are absolute save endpoints, so they ignore whichever base URL the Retrofit
     * instance uses.
     */
    public static final String API_ADD_CONSTRUCTION_SCHEDULE = "http://api.renovation.example/api/business/project/constructionSchedule/save.do";
    public static final String API_CREATE_SITE_CHECK_IMG_UPLOAD = "http://api.renovation.example/api/business/project/live/save.do";

    /**
     * The update check sits on a host separate from the API. API_APP_UPDATE_BASEURL is that host's
     * root, usable as a base URL distinct from API_URL.
     */
    public static final String API_APP_UPDATE = "http://version.renovation-update.example/getApkInfo.do";
    public static final String API_APP_UPDATE_BASEURL = "http://version.renovation-update.example/";

    /**
     * Absolute registration address on the API host, kept outside the annotated methods.
     */
    public static final String API_COMPANY_REGISTER = "http://api.renovation.example/api/company/register.do";//申请进驻地址

    /**
     * Both avatar constants end with "userId=", so a user id is appended directly. The second one
     * also sets getUrl=true before that parameter.
     */
    public static final String API_AVATAR = "http://api.renovation.example/api/account/avatar?userId=";
    public static final String API_AVATAR_URL = "http://api.renovation.example/avatar.do?getUrl=true&userId=";

    /**
     * Ends with "companyId=", so the company id is concatenated onto the end to form the logo
     * address.
     */
    public static final String API_COMPANY_LOGO = "http://api.renovation.example/api/account/companyLogo?companyId=";
    //上传图片
    public static final String API_IMAGE_UPLOAD = "api/im/upload/image";
    //上传文档
    public static final String API_DOCUMENT_UPLOAD = "api/im/upload/file";

    /**
     * Absolute avatar upload endpoint. Unlike API_IMAGE_UPLOAD and API_DOCUMENT_UPLOAD, it does
     * not depend on the base URL.
     */
    public static final String API_UPLOAD_AVATAR = "http://api.renovation.example/api/account/user/logined/updateAvatar";
    //创建任务
    public static final String API_CREATE_TASK = "http://api.renovation.example/api/work/task/task/save.do";
    //创建任务图片上传
    public static final String API_CREATE_TASK_IMG_UPLOAD = "http://api.renovation.example/api/work/task/task/saveImage.do";
    //创建通告公告
    public static final String API_CREATE_NOTICE = "http://api.renovation.example/api/work/notice/save.do";
    //创建通告公告图片上传
    public static final String API_CREATE_NOTICE_IMG_UPLOAD = "http://api.renovation.example/api/work/notice/saveImage.do";
    //创建日志
    public static final String API_CREATE_JOURNAL = "http://api.renovation.example/api/work/weblog/weblog/save.do";
    //创建日志图片上传
    public static final String API_CREATE_JOURNAL_IMG_UPLOAD = "http://api.renovation.example/api/work/weblog/weblog/saveImage.do";
    //上报资质
    public static final String API_UPLOAD_QUALIFICATION = "http://api.renovation.example/api/userqualification/saveApp.do";

    @FormUrlEncoded
    @POST
    Observable<HttpResponse<ProjectBean>> getPreProjectProcess(@Url String url,
                                                               @Field("token") String token,
                                                               @Field("projectId") int projectId);

    /**
     * Same request shape as getPreProjectProcess, but the body is decoded as ProjectDetailsBean.
     * The url passed in must therefore name an endpoint whose payload fits that type.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResponse<ProjectDetailsBean>> getAfterProjectProcess(@Url String url,
                                                                        @Field("token") String token,
                                                                        @Field("projectId") int projectId);

    /**
     * Fixed relative path under the before segment. Only the token and project id go in the form
     * body.
     */
    @POST("api/business/project/before/applyDesigner.do")
    @FormUrlEncoded
    Observable<HttpResponse<ProjectDetailsBean>> applyDesigner(@Field("token") String token,
                                                               @Field("projectId") int projectId);

    @POST("api/business/project/before/comfirmeDesignerDistribution.do")
    @FormUrlEncoded
    Observable<HttpResponse<ProjectDetailsBean>> orderTaking(@Field("token") String token,
                                                             @Field("projectId") int projectId);

    /**
     * Differs from selectDesignerAfter only in the path segment and in decoding to
     * ProjectDetailsBean rather than ProjectBean.
     */
    @POST("api/business/project/before/selectDesigner.do")
    @FormUrlEncoded
    Observable<HttpResponse<ProjectDetailsBean>> selectDesignerPre(@Field("token") String token,
                                                                   @Field("projectId") int projectId,
                                                                   @Field("designerId") int designerId);

    /**
     * Before-stage cross-region request. API_CROSS_REGION_DISTRIBUTION_DESIGNER holds the
     * after-stage path of the same action.
     */
    @POST("api/business/project/before/applyOtherRegionDesigner.do")
    @FormUrlEncoded
    Observable<HttpResponse<ProjectDetailsBean>> applyOtherRegionDesignerPre(@Field("token") String token,
                                                                             @Field("projectId") int projectId);

    /**
     * reason is a String, so a null reason is left out of the form body; the two int fields are
     * always present.
     */
    @POST("api/business/project/before/refusedDesignerDistribution.do")
    @FormUrlEncoded
    Observable<HttpResponse<ProjectDetailsBean>> designerRefusedPre(@Field("token") String token,
                                                                    @Field("projectId") int projectId,
                                                                    @Field("reason") String reason);

    /**
     * The after-stage selection returns the imported renovation ProjectBean, not the negotiation
     * details type.
     */
    @POST("api/business/project/after/selectDesigner.do")
    @FormUrlEncoded
    Observable<HttpResponse<ProjectBean>> selectDesignerAfter(@Field("token") String token,
                                                              @Field("projectId") int projectId,
                                                              @Field("designerId") int designerId);

    @POST("api/cservice/company/findServiceHotline")
    Observable<HttpResponse<AboutUsBeean>> findServiceHotline();

    /**
     * Also field-less and not form-encoded. The payload is a bare list rather than the
     * ResponseListData page wrapper.
     */
    @POST("api/account/userhobby/findSystemList")
    Observable<HttpResponse<List<HobbyDetailBean>>> findSystemList();

    /**
     * pageId is a boxed Integer, so a null page, like a null keyword, is omitted from the body
     * instead of being sent as text.
     */
    @POST("api/client/project/acceptance/findProjectList.do")
    @FormUrlEncoded
    Observable<HttpResponse<ResponseListData<NodeAcceptanceBean>>> getNodeAcceptanceList(@Field("pageId") Integer pageId
            , @Field("keyword") String keyword
            , @Field("token") String token);
    //项目进度列表
    @POST("api/business/project/mine/findList.do")
    @FormUrlEncoded
    Observable<HttpResponse<List<ProjectBean>>> getMyProjects(@Field("token") String token);

    @POST("api/business/project/after/findNeedTodoList.do")
    @FormUrlEncoded
    Observable<HttpResponse<ResponseListData<ProjectBean>>> getAfterNeedTodoList(@Field("pageId") Integer pageId
            , @Field("token") String token
            , @Field("residentialQuartersNameLike") String keyWordLike);

    /**
     * Spelled out with its full package because the imported ProjectBean is the renovation one;
     * the two classes share a simple name.
     */
    @POST("api/business/project/before/findNeedTodoList.do")
    @FormUrlEncoded
    Observable<HttpResponse<ResponseListData<com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectBean>>> getPreNeedTodoList(
            @Field("pageId") Integer pageId
            , @Field("token") String token
            , @Field("residentialQuartersNameLike") String keyword);

    /**
     * Same fields and payload type as getPreNeedTodoList; only the endpoint differs.
     */
    @POST("api/business/project/before/findList.do")
    @FormUrlEncoded
    Observable<HttpResponse<ResponseListData<com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectBean>>> getPreProjectList(
            @Field("pageId") Integer pageId
            , @Field("token") String token
            , @Field("residentialQuartersNameLike") String keyword);

    //充值查询
    @FormUrlEncoded
    @POST("api/client/project/paymentrecord/findList")
    Observable<HttpResponse<ResponseListData<PaymentRecordBean>>> paymentrecordFindList(
            @Field("projectId") String projectId);

    /**
     * Carries no token field. All three ints are primitives and are always sent, so a version of 0
     * is transmitted rather than omitted.
     */
    @FormUrlEncoded
    @POST("api/business/project/schedule/findSchedule")
    Observable<HttpResponse<ConstructionScheduleStatisticsBean>> getProjectScheduleListStatistics(@Field("projectId") int projectId
            , @Field("projectManagerVersion") int projectManagerVersion
            , @Field("scheduleVersionId") int scheduleVersionId);

    /**
     * Looks up one acceptance by id. A null acceptanceId drops the field from the body.
     */
    @FormUrlEncoded
    @POST("api/client/project/acceptance/findOne.do")
    Observable<HttpResponse<AcceptInvitationBean>> getAcceptanceDetailList(@Field("acceptanceId") Integer acceptanceId
            , @Field("token") String token);

    /**
     * acceptanceTime is a long and is written as its decimal text. The phase id presumably comes
     * from getAcceptancePhase, whose beans list the phases.
     */
    @FormUrlEncoded
    @POST("api/business/project/acceptance/createAcceptance.do")
    Observable<HttpResponse<AcceptInvitationBean>> createNodeAcceptance(@Field("projectId") Integer projectId
            , @Field("acceptancePhaseId") Integer acceptancePhaseId
            , @Field("acceptanceTime") long acceptanceTime
            , @Field("acceptanceRemark") String acceptanceRemark
            , @Field("token") String token);

    /**
     * Accept and refuse act on the same acceptance id. The refuse variant also sends
     * refusalReasons, which is omitted when null.
     */
    @FormUrlEncoded
    @POST("api/client/project/acceptance/acceptInvitation.do")
    Observable<HttpResponse<AcceptInvitationBean>> acceptAcceptanceInvitation(@Field("acceptanceId") Integer acceptanceId
            , @Field("token") String token);

    @FormUrlEncoded
    @POST("api/client/project/acceptance/refusedInvite.do")
    Observable<HttpResponse<AcceptInvitationBean>> refusedAcceptanceInvitation(@Field("acceptanceId") Integer acceptanceId
            , @Field("refusalReasons") String refusalReasons
            , @Field("token") String token);

    /**
     * Token-only request returning every configured acceptance phase as a plain list.
     */
    @FormUrlEncoded
    @POST("api/business/project/config/acceptancePhase.do")
    Observable<HttpResponse<List<AcceptancePhaseBean>>> getAcceptancePhase(@Field("token") String token);

    //查询完工资料（可包含上传文件，和不包含上传文件）
    @FormUrlEncoded
    @POST("api/client/project/completionData/findList.do")
    Observable<HttpResponse<ResponseListData<CompletionDataAttachmentListBean>>> getcompletionData(@Field("token") String token, @Field("pageId") Integer pageId
            , @Field("projectId") int projectId, @Field("withAttachment") boolean withAttachment);

    /**
     * The url argument chooses the list endpoint. Whatever path is given, the body is decoded as a
     * list of EngineerManagerBean.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResponse<List<EngineerManagerBean>>> getEngineeringManagerList(@Url String url, @Field("token") String token);

    /**
     * Fixed path, unlike getEngineeringManagerList. The candidate list is scoped to the given
     * project id.
     */
    @FormUrlEncoded
    @POST("api/business/project/after/findProjectManagerList.do")
    Observable<HttpResponse<List<ProjectManagerBean>>> getProjectManagerAllotList(@Field("token") String token, @Field("projectId") int projectId);

    /**
     * pageId is a primitive long here, so it is always sent. Callers cannot omit it the way the
     * Integer page fields elsewhere allow.
     */
    @FormUrlEncoded
    @POST("api/work/workobject/findList.do")
    Observable<HttpResponse<ResponseListData<WorkBaseBean>>> findWorkObjectList(@Field("token") String token
            , @Field("pageId") long pageId);

    /**
     * Keyword variant of findWorkObjectList with the same page type and payload. A null
     * keyWordLike is omitted.
     */
    @FormUrlEncoded
    @POST("api/work/workobject/findKeyWordList.do")
    Observable<HttpResponse<ResponseListData<WorkBaseBean>>> findKeyWordList(@Field("token") String token
            , @Field("keyWordLike") String keyWordLike
            , @Field("pageId") long pageId);

    /**
     * Fetches a single PlanListBean for a project and manager version. getProjectScheduleList
     * returns a page of them instead.
     */
    @FormUrlEncoded
    @POST("api/client/project/schedule/findOne.do")
    Observable<HttpResponse<PlanListBean>> getConstructionScheduleList(@Field("token") String token
            , @Field("projectId") int projectId
            , @Field("projectManagerVersion") int projectManagerVersion);

    /**
     * Uses the same three fields as getConstructionScheduleList but a different endpoint and a
     * list payload.
     */
    @FormUrlEncoded
    @POST("api/client/project/constructionSchedule/findList.do")
    Observable<HttpResponse<List<ConstructionProgressBean>>> getConstructionSchedule(@Field("token") String token
            , @Field("projectId") int projectId
            , @Field("projectManagerVersion") int projectManagerVersion);

    /**
     * scheduleInfos is sent as one pre-built string, so any structure inside it is produced by the
     * caller. completedTime is a long written as decimal text.
     */
    @FormUrlEncoded
    @POST("api/business/project/schedule/setSchedule.do")
    Observable<HttpResponse<ProjectBean>> setConstructionSchedulePlan(@Field("token") String token
            , @Field("completedTime") long completedTime
            , @Field("scheduleInfos") String scheduleInfos
            , @Field("projectId") int projectId);

    /**
     * Like setConstructionSchedulePlan, with an extra scheduleRemark field that is dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("api/business/project/schedule/updateSchedule.do")
    Observable<HttpResponse<ProjectBean>> updateConstructionSchedulePlan(@Field("token") String token
            , @Field("completedTime") long completedTime
            , @Field("scheduleRemark") String scheduleRemark
            , @Field("scheduleInfos") String scheduleInfos
            , @Field("projectId") int projectId);

    /**
     * Sends no token, only the two primitive ints, which are always present.
     */
    @FormUrlEncoded
    @POST("api/business/project/schedule/findList.do")
    Observable<HttpResponse<ResponseListData<PlanListBean>>> getProjectScheduleList(@Field("projectId") int projectId
            , @Field("projectManagerVersion") int projectManagerVersion);


    /**
     * Sits under the nologin path and sends no token. The three credential strings are the whole
     * body, and any null one is omitted.
     */
    @FormUrlEncoded
    @POST("api/account/user/nologin/capiLogin")
    Observable<HttpResponse<UserBean>> login(@Field("username") String username
            , @Field("secretkey") String secretkey
            , @Field("uniqueCode") String uniqueCode);

    //    首页项目列表
    @FormUrlEncoded
    @POST("api/client/project/list/findList.do")
    Observable<HttpResponse<ResponseListData<ProjectBean>>> getRenovationList(@Field("pageId") Integer pageId
            , @Field("token") String token);


    /**
     * Profile updates in this group send only the changed value with no token field. A null value
     * leaves the body with no fields at all.
     */
    @FormUrlEncoded
//更改姓名
    @POST("api/account/user/logined/updateName")
    Observable<HttpResponse<User>> updateName(@Field("name") String name);

    @FormUrlEncoded
//更改性别
    @POST("api/account/user/logined/updateGender")
    Observable<HttpResponse<User>> updateGender(@Field("gender") String gender);

    @FormUrlEncoded
//更改年龄段
    @POST("api/account/user/logined/updateAgeRange")
    Observable<HttpResponse<User>> updateAgeRange(@Field("ageRange") String ageRange);

    /**
     * Month and day are primitive ints and are always sent, so there is no way to send just one of
     * them.
     */
    @FormUrlEncoded
//更改生日
    @POST("api/account/user/logined/updateBirth")
    Observable<HttpResponse<User>> updateBirth(@Field("birthMonth") int birthMonth
            , @Field("birthDay") int birthDay);

    /**
     * Same endpoint as getUserInfoById. Here the id is a boxed Integer, whereas that method takes
     * a String, and both end up as the same form text.
     */
    @FormUrlEncoded
//获取用户信息
    @POST("api/account/user/logined/getUserInfo")
    Observable<HttpResponse<User>> getOtherUserInfo(@Field("userId") Integer userId
            , @Field("token") String token);


    /**
     * Takes the id as text, so an already-formatted id can be passed without parsing.
     */
    @FormUrlEncoded
//获取用户信息
    @POST("api/account/user/logined/getUserInfo")
    Observable<HttpResponse<User>> getUserInfoById(@Field("userId") String userId
            , @Field("token") String token);

    /**
     * Field-less request, so it is not form-encoded. No user id is sent.
     */
    @POST("api/account/user/logined/getCInfo")
    Observable<HttpResponse<User>> getUserInfo();


    /**
     * The delete response is decoded as a User, not a status string.
     */
    @FormUrlEncoded
//删除证书
    @POST("api/account/userqualification/delete")
    Observable<HttpResponse<User>> deleQualification(@Field("qualificationId") Integer qualificationId
            , @Field("token") String token);

    /**
     * Marks one notice as read. The payload is a plain String.
     */
    @FormUrlEncoded
//设置通告已读
    @POST("api/work/notice/setReaded.do")
    Observable<HttpResponse<String>> setNoticeReaded(@Field("noticeId") Integer noticeId
            , @Field("token") String token);


    /**
     * Paged list of completed projects filtered by afterKeyword. Null page or keyword fields are
     * omitted.
     */
    @FormUrlEncoded
    @POST("api/business/project/completed/findList.do")
    Observable<HttpResponse<ResponseListData<ProjectBean>>> getCompletedProjectList(@Field("pageId") Integer pageId
            , @Field("afterKeyword") String afterKeyword
            , @Field("token") String token);

    /**
     * Sends pageId alongside projectId even for a single-project lookup.
     */
    @FormUrlEncoded
    @POST("api/business/project/completed/findOne.do")
    Observable<HttpResponse<ProjectBean>> getCompletedProjectDetailList(@Field("pageId") Integer pageId
            , @Field("projectId") Integer projectId
            , @Field("token") String token);

    /**
     * System and user-defined hobbies travel as two separate strings with no token field.
     */
    @FormUrlEncoded
//设置用户兴趣爱好
    @POST("api/account/userhobby/saveUserHobbyList")
    Observable<HttpResponse<String>> saveUserHobbyList(@Field("systemHobby") String systemHobby
            , @Field("definedHobby") String definedHobby);


    /**
     * Both copies of the new secret are sent as separate fields, together with the code obtained
     * through getPswRetrive.
     */
    @POST("api/account/user/nologin/cretrievePassword")
    @FormUrlEncoded
    Observable<HttpResponse<String>> findPsw(@Field("username") String username
            , @Field("code") String code
            , @Field("newSecretkey") String newSecretkey
            , @Field("confirmSecretkey") String confirmSecretkey);

    /**
     * Logged-in variant that needs the old secret and the token instead of a verification code.
     */
    @POST("api/account/user/logined/updatePassword")
    @FormUrlEncoded
    Observable<HttpResponse<String>> modifyPsw(@Field("oldSecretkey") String oldSecretkey
            , @Field("newSecretkey") String newSecretkey
            , @Field("confirmSecretkey") String confirmSecretkey
            , @Field("token") String token);

    /**
     * Only the username is sent. The response payload is a plain String.
     */
    @POST("api/account/user/nologin/csendMsmWithRetrievePassword")
    @FormUrlEncoded
    Observable<HttpResponse<String>> getPswRetrive(@Field("username") String username);

    /**
     * Sends a phone number to a shared commons endpoint rather than an account path.
     */
    @POST("api/commons/mobilePhoneCode/send")
    @FormUrlEncoded
    Observable<HttpResponse<String>> getPhoneCode(@Field("mobilePhone") String mobilePhone);

    //创建任务
    @POST("api/work/task/task/save.do")
    @FormUrlEncoded
    Observable<HttpResponse<Task>> commitCreateTask(@Field("taskTopic") String taskTopic
            , @Field("taskContent") String taskContent
            , @Field("endTime") String endTime
            , @Field("projectId") Integer projectId
            , @Field("acceptanceId") String acceptanceId
            , @Field("taskUsers") String taskUsers
            , @Field("taskImages") String taskImages
            , @Field("taskCopyToUsers") String taskCopyToUsers
            , @Field("token") String token);

    //创建日志
    @POST("api/work/weblog/weblog/save.do")
    @FormUrlEncoded
    Observable<HttpResponse<CreateJournalBean>> commitCreateJournal(@Field("todaySummary") String todaySummary
            , @Field("tomorrowPlan") String tomorrowPlan
            , @Field("projectId") String projectId
            , @Field("webLogImages") String webLogImages
            , @Field("webLogCopyToUsers") String webLogCopyToUsers
            , @Field("token") String token);

    //创建公告
    @POST("api/work/notice/save.do")
    @FormUrlEncoded
    Observable<HttpResponse<CreateNotice>> commitCreateNotice(@Field("title") String title
            , @Field("content") String content
            , @Field("noticeCopyToUsers") String noticeCopyToUsers
            , @Field("noticeImages") String noticeImages
            , @Field("token") String token);

    /**
     * taskStatus is sent as text, not a number, and the result is decoded as a TaskUserRecord.
     */
    @POST("api/work/task/taskuserrecord/save.do")
    @FormUrlEncoded
    Observable<HttpResponse<TaskUserRecord>> execTask(@Field("taskId") Integer taskId
            , @Field("taskStatus") String taskStatus
            , @Field("token") String token);

    /**
     * The Java parameter keyword maps to the usernameOrNameLike field. getDepartmentList maps the
     * same parameter name to departmentNameLike.
     */
    @POST("api/addressbook/findColleagues.do")
    @FormUrlEncoded
    Observable<HttpResponse<List<User>>> getColleaguesList(@Field("usernameOrNameLike") String keyword
            , @Field("token") String token);

    /**
     * Returns departments rather than users, filtered by department name.
     */
    @POST("api/addressbook/findDepartmentalOfficers.do")
    @FormUrlEncoded
    Observable<HttpResponse<List<DepartmentBean>>> getDepartmentList(@Field("departmentNameLike") String keyword
            , @Field("token") String token);

    /**
     * parentWebLogReplyId is a boxed Integer, so a null parent leaves that field out of the
     * request.
     */
    @POST("api/work/weblog/weblogreply/save.do")
    @FormUrlEncoded
    Observable<HttpResponse<TaskReply>> commitJournalReply(@Field("webLogId") Integer webLogId
            , @Field("parentWebLogReplyId") Integer parentWebLogReplyId
            , @Field("replyContent") String replyContent
            , @Field("token") String token);

    /**
     * Decodes to a third class named ProjectBean, from the message package. Both pageId and
     * pageSize are primitives and always sent.
     */
    @POST("api/im/group/findListByProject")
    @FormUrlEncoded
    Observable<HttpResponse<ResponseListData<com.dorderia.renovation_c.pojo.message.bean.ProjectBean>>>
    getMessageList(@Field("token") String token
            , @Field("pageId") int pageId
            , @Field("pageSize") int pageSize
            , @Field("projectNameLike") String projectNameLike);

    /**
     * The four delete calls each take one boxed id plus the token and decode to a String. A null
     * id sends only the token.
     */
    @POST("api/work/weblog/weblog/delete.do")
    @FormUrlEncoded
    Observable<HttpResponse<String>> deleteJournal(@Field("webLogId") Integer webLogId
            , @Field("token") String token);

    @POST("api/work/weblog/weblogreply/delete.do")
    @FormUrlEncoded
    Observable<HttpResponse<String>> deleteJournalReply(@Field("webLogReplyId") Integer webLogReplyId
            , @Field("token") String token);

    @POST("api/work/notice/delete.do")
    @FormUrlEncoded
    Observable<HttpResponse<String>> deleteNotice(@Field("noticeId") Integer noticeId
            , @Field("token") String token);

    @POST("api/work/task/task/delete.do")
    @FormUrlEncoded
    Observable<HttpResponse<String>> deleteTask(@Field("taskId") Integer taskId
            , @Field("token") String token);


    /**
     * The response type is the Announcement bean itself, not the ResponseListData wrapper the
     * renovation lists use. The two publish-time bounds are sent as strings.
     */
    @POST("api/work/announcement/findList.do")
    @FormUrlEncoded
    Observable<HttpResponse<Announcement>> getAnnocementList(@Field("pageId") Integer pageId
            , @Field("keyWordLike") String keyWordLike
            , @Field("startPublishTime") String startPublishTime
            , @Field("endPublishTime") String endPublishTime
            , @Field("token") String token);


    /**
     * Same filter fields as getAnnocementList, decoded into NoticeList.
     */
    @POST("api/work/notice/findList.do")
    @FormUrlEncoded
    Observable<HttpResponse<NoticeList>> getNoticeList(@Field("pageId") Integer pageId
            , @Field("keyWordLike") String keyWordLike
            , @Field("startPublishTime") String startPublishTime
            , @Field("endPublishTime") String endPublishTime
            , @Field("token") String token);

    @POST("api/work/weblog/weblog/findList.do")
    @FormUrlEncoded
    Observable<HttpResponse<JournalList>> getJournalList(@Field("pageId") Integer pageId
            , @Field("webLogId") Integer webLogId
            , @Field("kewWordLike") String kewWordLike
            , @Field("authorId") String authorId
            , @Field("authorNameLike") String authorNameLike
            , @Field("startPublishTime") String startPublishTime
            , @Field("endPublishTime") String endPublishTime
            , @Field("projectId") Integer projectId
            , @Field("token") String token);

    /**
     * Every filter is boxed or a String, so each one left null is dropped and only the filters
     * actually given reach the server.
     */
    @POST("api/work/task/task/findList.do")
    @FormUrlEncoded
    //获取任务列表
    Observable<HttpResponse<MissionList>> getMissionList(@Field("pageId") Integer pageId
            , @Field("taskId") Integer taskId
            , @Field("authorId") Integer authorId
            , @Field("authorNameLike") String authorNameLike
            , @Field("keyWordLike") String keyWordLike
            , @Field("startPublishTime") String startPublishTime
            , @Field("endPublishTime") String endPublishTime
            , @Field("startEndTime") String startEndTime
            , @Field("endEndTime") String endEndTime
            , @Field("taskStatus") Integer taskStatus
            , @Field("projectId") Integer projectId
            , @Field("acceptanceId") Integer acceptanceId
            , @Field("token") String token);

    /**
     * The payload is a list of plain strings rather than beans.
     */
    @FormUrlEncoded
    @POST("api/account/user/logined/findPermissionList")
    Observable<HttpResponse<List<String>>> getPermissionList(@Field("token") String token);

    /**
     * Takes projectId as a long, while most project calls here use int or Integer.
     */
    @FormUrlEncoded
    @POST("api/group/findOneByProject.do")//获取群信息
    Observable<HttpResponse<com.dorderia.renovation_c.pojo.message.bean.ProjectBean>> findOneByProject(@Field("token") String token
            , @Field("projectId") long projectId);

    /**
     * groupId is a primitive long and is always sent.
     */
    @FormUrlEncoded
    @POST("api/group/findOne.do")
    Observable<HttpResponse<GroupInfoBean>> getGroupInfo(@Field("groupId") long groupId
            , @Field("token") String token);

    /**
     * All three opinion fields are strings, so a null one is omitted from the body.
     */
    @FormUrlEncoded
    @POST("api/business/platform/opinion/save.do")
    Observable<HttpResponse<Suggest>> commitSuggest(@Field("platformType") String platformType
            , @Field("opinionType") String opinionType
            , @Field("opinionContent") String opinionContent
            , @Field("token") String token);

    //创建任务评论
    @FormUrlEncoded
    @POST("api/work/task/taskreply/save.do")
    Observable<HttpResponse<TaskReply>> commitTaskReply(@Field("taskId") Integer taskId
            , @Field("parentTaskReplyId") Integer parentTaskReplyId
            , @Field("replyContent") String replyContent
            , @Field("token") String token);

    /**
     * Fetches a task's replies as a plain list. getJournalReplyList does the same for a journal,
     * using the same ReplyList type.
     */
    @FormUrlEncoded
    @POST("api/work/task/taskreply/findList.do")
    Observable<HttpResponse<List<ReplyList>>> getTaskReplyList(@Field("taskId") Integer taskId
            , @Field("token") String token);

    /**
     * Counterpart to commitTaskReply. It sends only the reply id and the token.
     */
    @FormUrlEncoded
    @POST("api/work/task/taskreply/delete.do")
    Observable<HttpResponse<String>> deleteTaskReply(@Field("taskReplyId") Integer taskReplyId
            , @Field("token") String token);

    @FormUrlEncoded
    @POST("api/work/weblog/weblogreply/findList.do")
    Observable<HttpResponse<List<ReplyList>>> getJournalReplyList(@Field("webLogId") Integer webLogId
            , @Field("token") String token);

    /**
     * Sends only projectId with no token. The single result is decoded as ProjectDetailsBean.
     */
    @FormUrlEncoded
    @POST("api/client/project/cservice/findOne")
    Observable<HttpResponse<ProjectDetailsBean>> findProjectOneList(@Field("projectId") int projectId);


    /**
     * pageId is primitive and always sent. workOrderStatus is text and is omitted when null.
     */
    @FormUrlEncoded
    @POST("api/cservice/workorder/c/findList")
    Observable<HttpResponse<ResponseListData<WorkOrderBean>>> findWorkOrderList(@Field("pageId") int pageId
            , @Field("workOrderStatus") String workOrderStatus);

    /**
     * A single work order fetched by primitive id, with no token field.
     */
    @FormUrlEncoded
    @POST("api/cservice/workorder/c/findOne")
    Observable<HttpResponse<WorkOrderBean>> findWorkOrderDetail(@Field("workOrderId") int workOrderId);

    /**
     * Same page payload type as getNodeAcceptanceList, with no keyword field.
     */
    @FormUrlEncoded
    @POST("api/business/project/acceptance/findNeedTodoProjectList.do")
    Observable<HttpResponse<ResponseListData<NodeAcceptanceBean>>> findNeedTodoProjectList(@Field("pageId") Integer pageId
            , @Field("token") String token);

    /**
     * Returns the configured schedule phases as children of PlanListBean, so they fit into the
     * plan structures.
     */
    @FormUrlEncoded
    @POST("api/business/project/config/schedulePhase.do")
    Observable<HttpResponse<List<PlanListChildBean>>> getFirstConstructionScheduleList(@Field("token") String token);


    /**
     * The url argument picks the endpoint, and the reason and project id travel in the body. The
     * project id is always present because it is primitive.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResponse<ProjectBean>> projectScheduleChange(@Url String url
            , @Field("token") String token
            , @Field("reason") String reason
            , @Field("projectId") int projectId);


    /**
     * This principal endpoint takes projectId as a String and sends no token.
     */
    @FormUrlEncoded
    @POST("api/principal/c/findPrincipalOrder")
    Observable<HttpResponse<PrincipalOrdersBean>> findPrincipalOrders(@Field("projectId") String projectId);


    /**
     * Project-scoped lookup that sends both token and primitive project id.
     */
    @FormUrlEncoded
    @POST("api/material/principal/c/findValidOne.do")
    Observable<HttpResponse<MaterialManagementBean>> getMaterialManagement(@Field("token") String token
            , @Field("projectId") int projectId);

    /**
     * Paged acceptance records for one project. Any null boxed field is omitted.
     */
    @FormUrlEncoded
    @POST("api/client/project/acceptance/findAcceptanceList.do")
    Observable<HttpResponse<ResponseListData<AcceptInvitationBean>>> getAcceptanceProcessList(@Field("pageId") Integer pageId
            , @Field("projectId") Integer projectId
            , @Field("token") String token);

    //客户服务
    @FormUrlEncoded
    @POST("api/principal/c/findDetailList")
    Observable<HttpResponse<List<PrincipalDetailsBean>>> getPrincipalDetailList(@Field("projectId") String projectId
            , @Field("principalTypeId") String principalTypeId);

    /**
     * Sends only the project id as text and decodes to a single PrincipalTypeBean.
     */
    @FormUrlEncoded
    @POST("api/principal/c/findPrincipalTypeList")
    Observable<HttpResponse<PrincipalTypeBean>> getPrincipalTypeList(@Field("projectId") String projectId);

    /**
     * Both ids are strings, so an empty string is sent as an empty field, while null omits the
     * field.
     */
    @FormUrlEncoded
    @POST("api/modelsite/findOne")
    Observable<HttpResponse<ModelSiteBean>> getModelSiteDetails(@Field("token") String token
            , @Field("modelSiteId") String modelSiteId
            , @Field("companyId") String companyId);

    /**
     * companyId is a boxed Integer here, but a String in getModelSiteDetails.
     */
    @FormUrlEncoded
    @POST("api/modelsite/findList")
    Observable<HttpResponse<ResponseListData<ModelSiteBean>>> getModelSiteList(@Field("pageId") Integer pageId
            , @Field("companyId") Integer companyId
            , @Field("token") String token);

    /**
     * Both ids are primitives and are always sent together with the token.
     */
    @FormUrlEncoded
    @POST("api/business/project/after/selectProjectManager.do")
    Observable<HttpResponse<ProjectBean>> allotProjectManager(@Field("token") String token
            , @Field("projectManagerUserId") int projectManagerUserId
            , @Field("projectId") int projectId);

    /**
     * Several manager ids travel as one pre-joined string field, so its format is set by the
     * caller.
     */
    @FormUrlEncoded
    @POST("api/business/project/after/recommendProjectManager.do")
    Observable<HttpResponse<ProjectBean>> recommendProjectManager(@Field("token") String token
            , @Field("recommendProjectManagerIdList") String recommendProjectManagerIdList
            , @Field("projectId") int projectId);

    /**
     * All three staff ids are primitive ints, so every one is sent even when the value is 0.
     */
    @FormUrlEncoded
    @POST("api/business/project/after/selectStaff.do")
    Observable<HttpResponse<ProjectBean>> selectStaff(@Field("token") String token
            , @Field("projectId") int projectId
            , @Field("engineeringManagerUserId") int engineeringManagerUserId
            , @Field("supervisionUserId") int supervisionUserId
            , @Field("customerServiceCommissionerUserId") int customerServiceCommissionerUserId);

    //首页banner
    @FormUrlEncoded
    @POST("api/banner/client/findList")
    Observable<HttpResponse<List<BannerImgBean>>> getRenovationBanner(@Field("token") String token);

    /**
     * Decodes into the same AboutUsBeean type as findServiceHotline, but this call is form-encoded
     * with a token.
     */
    @POST("api/cservice/config/findAbountApp")
    @FormUrlEncoded
    Observable<HttpResponse<AboutUsBeean>> findAbountApp(@Field("token") String token);

    /**
     * Returns a ResponseListData page but sends no page field, only the token.
     */
    @FormUrlEncoded
    @POST("api/client/project/cservice/findList")
    Observable<HttpResponse<ResponseListData<ProjectDetailsBean>>> findProjectList(@Field("token") String token);

    /**
     * Looks up one complaint by primitive id. Complaints themselves are created through the
     * absolute API_CUSTOMER_COMPLAINTS address.
     */
    @POST("api/client/project/complaint/findOne.do")
    @FormUrlEncoded
    Observable<HttpResponse<ComplaintsBean>> getComplaints(@Field("token") String token
            , @Field("complaintId") int complaintId);

    /**
     * Paged live entries for one project. A null projectId drops the filter field.
     */
    @FormUrlEncoded
    @POST("api/client/project/live/findLiveList.do")
    Observable<HttpResponse<ResponseListData<SiteDetailBean>>> getSiteDetailList(@Field("pageId") Integer pageId
            , @Field("projectId") Integer projectId
            , @Field("token") String token);

    /**
     * Generic SiteLiveBean wrapped over the renovation ProjectBean and nested inside the page
     * wrapper, so the converter must resolve all three type levels.
     */
    @FormUrlEncoded
    @POST("api/client/project/live/findProjectList.do")
    Observable<HttpResponse<ResponseListData<SiteLiveBean<ProjectBean>>>> getSiteLiveList(@Field("pageId") Integer pageId
            , @Field("afterKeyword") String afterKeyword
            , @Field("token") String token);
}
