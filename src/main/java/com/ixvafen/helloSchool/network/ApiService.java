/*
 * Declares the requests that Net turns into a Retrofit service. Each method only builds a Call;
 * nothing is sent until the caller executes or enqueues it. Gson parses the body into
 * BaseEntityRes, and the generic argument fixes the type of datas. Endpoints typed with Object
 * give no bean, so datas is whatever Gson's default mapping makes of the JSON, and callers should
 * rely only on code and message.
 */
package com.ixvafen.helloSchool.network;

import com.ixvafen.helloSchool.beans.ArrayBean;
import com.ixvafen.helloSchool.beans.BindThirdBean;
import com.ixvafen.helloSchool.beans.ChangjianwentiBean;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.beans.DdjinxingzhongBean;
import com.ixvafen.helloSchool.beans.DizhiBean;
import com.ixvafen.helloSchool.beans.EditionBean;
import com.ixvafen.helloSchool.beans.FeeBean;
import com.ixvafen.helloSchool.beans.GerenxinxiBean;
import com.ixvafen.helloSchool.beans.HeimingdanBean;
import com.ixvafen.helloSchool.beans.IssueBillBean;
import com.ixvafen.helloSchool.beans.MessageListBean;
import com.ixvafen.helloSchool.beans.ModifyNameBean;
import com.ixvafen.helloSchool.beans.MyqianbaoBean;
import com.ixvafen.helloSchool.beans.PublishInfoBean;
import com.ixvafen.helloSchool.beans.RevenueRecordBean;
import com.ixvafen.helloSchool.beans.StudentBean;
import com.ixvafen.helloSchool.beans.UnclaimedBean;
import com.ixvafen.helloSchool.beans.UserBean;
import com.ixvafen.helloSchool.beans.WithdrawalRecordBean;
import com.ixvafen.helloSchool.beans.ZaixianzhifuBean;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * The backend's endpoints: each is a POST to the base URL plus the method name. Form endpoints take
 * the map from HttpUtils.getMap; the multipart ones (ModifygImg, issue, student) take a part map
 * with an "args" part (HttpUtils.getParameter) and file parts.
 */
public interface ApiService {

    /**
     * Only code and message are meaningful here; datas stays untyped.
     */
    @FormUrlEncoded
    @POST("accepterReport")
    Call<BaseEntityRes<Object>> accepterReport(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("addAddress")
    Call<BaseEntityRes<Object>> addAddress(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("addBlackList")
    Call<BaseEntityRes<Object>> addBlackList(@FieldMap Map<String, String> map);

    /**
     * One DizhiBean, the same bean that addressList returns as rows.
     */
    @FormUrlEncoded
    @POST("addressDetail")
    Call<BaseEntityRes<DizhiBean>> addressDetail(@FieldMap Map<String, String> map);

    /**
     * List answers arrive wrapped in ArrayBean, so the rows sit inside datas rather than being
     * datas itself.
     */
    @FormUrlEncoded
    @POST("addressList")
    Call<BaseEntityRes<ArrayBean<DizhiBean>>> addressList(@FieldMap Map<String, String> map);

    /**
     * Rows are RevenueRecordBean; withdrawalList uses its own bean.
     */
    @FormUrlEncoded
    @POST("benefitList")
    Call<BaseEntityRes<ArrayBean<RevenueRecordBean>>> benefitList(@FieldMap Map<String, String> map);

    /**
     * Form fields come from HttpUtils.getMap, so a parameter whose value is null is never sent.
     */
    @FormUrlEncoded
    @POST("bindPhone")
    Call<BaseEntityRes<Object>> bindPhone(@FieldMap Map<String, String> map);

    /**
     * Like noBindThree, answers with an untyped datas; isBind is the call that reports binding
     * state as a BindThirdBean.
     */
    @FormUrlEncoded
    @POST("bindThree")
    Call<BaseEntityRes<Object>> bindThree(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("blackList")
    Call<BaseEntityRes<ArrayBean<HeimingdanBean>>> blackList(@FieldMap Map<String, String> map);

    /**
     * Answers with an untyped datas, like the other action endpoints here.
     */
    @FormUrlEncoded
    @POST("cash")
    Call<BaseEntityRes<Object>> cash(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("changeAddress")
    Call<BaseEntityRes<Object>> changeAddress(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("changePayword")
    Call<BaseEntityRes<Object>> changePayword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("confirmFinish")
    Call<BaseEntityRes<Object>> confirmFinish(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("deleteAddress")
    Call<BaseEntityRes<Object>> deleteAddress(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("deleteBlack")
    Call<BaseEntityRes<Object>> deleteBlack(@FieldMap Map<String, String> map);

    /**
     * YichangshenbaoPresenter reads a FeeBean from deleteOrder, UnclaimedPresenter reads nothing
     * (Object), so the callers use the generic deleteOrder below.
     */
    @FormUrlEncoded
    @POST("deleteOrder")
    Call<BaseEntityRes<FeeBean>> deleteOrderCall(@FieldMap Map<String, String> map);

    /**
     * Not a Retrofit method (Retrofit runs default methods as they are): the same request, typed for the caller.
     */
    @SuppressWarnings("unchecked")
    default <T> Call<BaseEntityRes<T>> deleteOrder(Map<String, String> map) {
        // The raw cast only changes the static type: Gson still builds datas as a FeeBean whatever
        // T is, so a caller choosing T = Object receives that FeeBean object.
        return (Call) deleteOrderCall(map);
    }

    @FormUrlEncoded
    @POST("edition")
    Call<BaseEntityRes<EditionBean>> edition(@FieldMap Map<String, String> map);

    /**
     * The path is appended to the base URL exactly as written, case included, so "FindPassWord"
     * and "findPassWord" would be different paths.
     */
    @FormUrlEncoded
    @POST("FindPassWord")
    Call<BaseEntityRes<UserBean>> FindPassWord(@FieldMap Map<String, String> map);

    /**
     * A single DaimaiDaiquBean, the same type as the rows of Order and searchOrder.
     */
    @FormUrlEncoded
    @POST("getOrderDetail")
    Call<BaseEntityRes<DaimaiDaiquBean>> getOrderDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getTask")
    Call<BaseEntityRes<Object>> getTask(@FieldMap Map<String, String> map);

    /**
     * Shares ZaixianzhifuBean with pay and recharge, so one reader handles all three answers.
     */
    @FormUrlEncoded
    @POST("hadPassword")
    Call<BaseEntityRes<ZaixianzhifuBean>> hadPassword(@FieldMap Map<String, String> map);

    /**
     * The only endpoint whose datas is a BindThirdBean.
     */
    @FormUrlEncoded
    @POST("isBind")
    Call<BaseEntityRes<BindThirdBean>> isBind(@FieldMap Map<String, String> map);

    /**
     * Multipart: each map key names a part, and each RequestBody carries its own content type.
     */
    @Multipart
    @POST("issue")
    Call<BaseEntityRes<IssueBillBean>> issue(@PartMap Map<String, RequestBody> map);

    /**
     * This and the other login and register calls answer with a UserBean.
     */
    @FormUrlEncoded
    @POST("LoginByMobileAndSms")
    Call<BaseEntityRes<UserBean>> LoginByMobileAndSms(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("LoginBySms")
    Call<BaseEntityRes<UserBean>> LoginBySms(@FieldMap Map<String, String> map);

    /**
     * Answers with the same GerenxinxiBean as myxx.
     */
    @Multipart
    @POST("ModifygImg")
    Call<BaseEntityRes<GerenxinxiBean>> ModifygImg(@PartMap Map<String, RequestBody> map);

    @FormUrlEncoded
    @POST("ModifyName")
    Call<BaseEntityRes<ModifyNameBean>> ModifyName(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("my")
    Call<BaseEntityRes<UserBean>> my(@FieldMap Map<String, String> map);

    /**
     * Rows are DdjinxingzhongBean, whereas mySend rows are UnclaimedBean.
     */
    @FormUrlEncoded
    @POST("myOrder")
    Call<BaseEntityRes<ArrayBean<DdjinxingzhongBean>>> myOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("mySend")
    Call<BaseEntityRes<ArrayBean<UnclaimedBean>>> mySend(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("myxx")
    Call<BaseEntityRes<GerenxinxiBean>> myxx(@FieldMap Map<String, String> map);

    /**
     * A single MyqianbaoBean, not a list.
     */
    @FormUrlEncoded
    @POST("myYue")
    Call<BaseEntityRes<MyqianbaoBean>> myYue(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("noBindThree")
    Call<BaseEntityRes<Object>> noBindThree(@FieldMap Map<String, String> map);

    /**
     * Rows are MessageListBean inside ArrayBean.
     */
    @FormUrlEncoded
    @POST("noticelist")
    Call<BaseEntityRes<ArrayBean<MessageListBean>>> noticelist(@FieldMap Map<String, String> map);

    /**
     * Rows are DaimaiDaiquBean, the item type of the list fragments.
     */
    @FormUrlEncoded
    @POST("Order")
    Call<BaseEntityRes<ArrayBean<DaimaiDaiquBean>>> Order(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("pay")
    Call<BaseEntityRes<ZaixianzhifuBean>> pay(@FieldMap Map<String, String> map);

    /**
     * Rows are ChangjianwentiBean.
     */
    @FormUrlEncoded
    @POST("problemList")
    Call<BaseEntityRes<ArrayBean<ChangjianwentiBean>>> problemList(@FieldMap Map<String, String> map);

    /**
     * A single PublishInfoBean.
     */
    @FormUrlEncoded
    @POST("publishInfo")
    Call<BaseEntityRes<PublishInfoBean>> publishInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("recharge")
    Call<BaseEntityRes<ZaixianzhifuBean>> recharge(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("RegisterByMobile")
    Call<BaseEntityRes<UserBean>> RegisterByMobile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("releaseReport")
    Call<BaseEntityRes<Object>> releaseReport(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("schoolAgent")
    Call<BaseEntityRes<Object>> schoolAgent(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("screening")
    Call<BaseEntityRes<Object>> screening(@FieldMap Map<String, String> map);

    /**
     * Same row type as Order, so one adapter can show either answer.
     */
    @FormUrlEncoded
    @POST("searchOrder")
    Call<BaseEntityRes<ArrayBean<DaimaiDaiquBean>>> searchOrder(@FieldMap Map<String, String> map);

    /**
     * Multipart like issue; answers with a StudentBean.
     */
    @Multipart
    @POST("student")
    Call<BaseEntityRes<StudentBean>> student(@PartMap Map<String, RequestBody> map);

    @FormUrlEncoded
    @POST("submitIdea")
    Call<BaseEntityRes<Object>> submitIdea(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("thirdLogin")
    Call<BaseEntityRes<UserBean>> thirdLogin(@FieldMap Map<String, String> map);

    /**
     * Rows are WithdrawalRecordBean.
     */
    @FormUrlEncoded
    @POST("withdrawalList")
    Call<BaseEntityRes<ArrayBean<WithdrawalRecordBean>>> withdrawalList(@FieldMap Map<String, String> map);

    /**
     * Answers with a UserBean, the same type as my.
     */
    @FormUrlEncoded
    @POST("xieyi")
    Call<BaseEntityRes<UserBean>> xieyi(@FieldMap Map<String, String> map);
}
