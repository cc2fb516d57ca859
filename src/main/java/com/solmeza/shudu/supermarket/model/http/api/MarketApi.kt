/*
 * Declares the Retrofit endpoints of the loan-market backend and the base URLs they can be
 * resolved against. Every path is relative, so each call lands under whichever base URL the client
 * is built with, after its version segment. GET methods send their arguments as query parameters
 * and the @FormUrlEncoded POST methods send them as form fields; in both cases Retrofit leaves out
 * a parameter whose value is null. Every call yields a Flowable of MarketResponse wrapping the
 * bean for that endpoint. The bank, gjj, shebao and yys groups each pair a login call, which takes
 * fixed fields plus a free-form map, with a second-login call carrying ticket_id and val_code.
 */
package com.solmeza.shudu.supermarket.model.http.api

import android.content.Context
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.model.bean.BankBean
import com.solmeza.shudu.supermarket.model.bean.BankLoginElementsBean
import com.solmeza.shudu.supermarket.model.bean.BillDataBean
import com.solmeza.shudu.supermarket.model.bean.BillResultBean
import com.solmeza.shudu.supermarket.model.bean.BlackListCheckIsFreeBean
import com.solmeza.shudu.supermarket.model.bean.BlackListCheckListBean
import com.solmeza.shudu.supermarket.model.bean.BlackListConfigBean
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.CreditLevelBean
import com.solmeza.shudu.supermarket.model.bean.CreditLevelDetailBean
import com.solmeza.shudu.supermarket.model.bean.EmptyUuidBean
import com.solmeza.shudu.supermarket.model.bean.GjjCityBean
import com.solmeza.shudu.supermarket.model.bean.GjjDetailBean
import com.solmeza.shudu.supermarket.model.bean.GjjElementsBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean
import com.solmeza.shudu.supermarket.model.bean.JsdIndexListBean
import com.solmeza.shudu.supermarket.model.bean.JsdIndexListMoreBean
import com.solmeza.shudu.supermarket.model.bean.LoanRepayCalcBean
import com.solmeza.shudu.supermarket.model.bean.LoginImgVerifyCodeBean
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean
import com.solmeza.shudu.supermarket.model.bean.MultipleJsdServiceBean
import com.solmeza.shudu.supermarket.model.bean.MultipleLoanDetailBean
import com.solmeza.shudu.supermarket.model.bean.MultipleServiceDetailBean
import com.solmeza.shudu.supermarket.model.bean.MyCityBean
import com.solmeza.shudu.supermarket.model.bean.SheBaoBean
import com.solmeza.shudu.supermarket.model.bean.SheBaoDetailBean
import com.solmeza.shudu.supermarket.model.bean.StartConfigBean
import com.solmeza.shudu.supermarket.model.bean.UUIDBean
import com.solmeza.shudu.supermarket.model.bean.UserCreditLevelConfigProductsBean
import com.solmeza.shudu.supermarket.model.bean.UserInfoBean
import com.solmeza.shudu.supermarket.model.bean.VerifyCodeBean
import com.solmeza.shudu.supermarket.model.bean.VersionBean
import com.solmeza.shudu.supermarket.model.bean.YysLoginElementBean
import com.solmeza.shudu.supermarket.model.http.response.MarketResponse
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper
import io.reactivex.Flowable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @Description: 接口声明
 */
interface MarketApi {

    @GET("app/app-start-config")
    fun getAppStartConfig(): Flowable<MarketResponse<StartConfigBean>>

    @GET("app/city-list")
    fun getCityList(): Flowable<MarketResponse<List<MyCityBean>>>

    @GET("app/hot-city-list")
    fun getHotCityList(): Flowable<MarketResponse<List<MyCityBean>>>

    @GET("jsd/config")
    fun getJsdConfig(): Flowable<MarketResponse<ConfigBean>>

    /**
     * offset is nullable, so a null offset is dropped from the query and only num is sent; num is
     * always present.
     */
    @GET("jsd/index-list")
    fun getJsdIndexList(@Query("offset") offset: Int?, @Query("num") num: Int): Flowable<MarketResponse<JsdIndexListBean>>

    @GET("jsd/index-list-more")
    fun getJsdIndexListMore(): Flowable<MarketResponse<JsdIndexListMoreBean>>

    @GET("jsd/info-list")
    fun getJsdServiceInfoList(): Flowable<MarketResponse<List<MultipleJsdServiceBean>>>

    /**
     * filter is the only non-null field, so it is always in the body; order, amount and period are
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("jsd/loan-filter-list")
    fun getJsdLoanFilterList(@Field("order") order: Int?,
                             @Field("filter") filter: String,
                             @Field("amount") amount: Int?,
                             @Field("period") period: Int?): Flowable<MarketResponse<List<JsdIndexItemBean>>>

    @GET("jsd/amount-list")
    fun getAmountList(@Query("amount_type") amountType: Int): Flowable<MarketResponse<List<JsdIndexItemBean>>>

    /**
     * list_id and num are always sent; amount and period join the query only when they are
     * non-null.
     */
    @GET("jsd/category-list")
    fun getCategoryList(@Query("list_id") listId: Int,
                        @Query("num") num: Int,
                        @Query("amount") amount: Int?,
                        @Query("period") period: Int?): Flowable<MarketResponse<List<JsdIndexItemBean>>>

    @GET("jsd/info-detail")
    fun getServiceDetail(@Query("id") id: Int): Flowable<MarketResponse<MultipleServiceDetailBean>>

    @GET("loan/info-detail")
    fun getLoanInfoDetail(@Query("id") id: Int): Flowable<MarketResponse<MultipleLoanDetailBean>>

    /**
     * All three fields are non-null Ints, so every request carries id, amount and period.
     */
    @FormUrlEncoded
    @POST("loan/repay-calc")
    fun getLoanRepayCalc(@Field("id") id: Int, @Field("amount") amount: Int, @Field("period") period: Int): Flowable<MarketResponse<LoanRepayCalcBean>>

    /**
     * A null channelId leaves the form without channel_id rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("tool/captcha")
    fun getLoginImgVerifyCode(@Field("channel_id") channelId: String?): Flowable<MarketResponse<LoginImgVerifyCodeBean>>

    /**
     * Any of the four nullable fields that is null is left out of the form rather than sent as an
     * empty value.
     */
    @FormUrlEncoded   //图形验证码 提交 获取验证码
    @POST("tool/send-captmsg-code")
    fun sendLoginImgVerifyCode(@Field("channel_id") channelId: String?, @Field("code") code: String?,
                               @Field("sign") sign: String?, @Field("mobile") mobile: String?): Flowable<MarketResponse<LoginImgVerifyCodeBean>>

    @FormUrlEncoded
    @POST("tool/send-verify-code")
    fun getLoginVerifyCode(@Field("mobile") mobile: String): Flowable<MarketResponse<VerifyCodeBean>>

    @FormUrlEncoded
    @POST("user/login")
    fun goToLogin(@Field("mobile") mobile: String, @Field("verify_code") verifyCode: String): Flowable<MarketResponse<UserInfoBean>>

    @GET("user/info")
    fun getUserInfo(): Flowable<MarketResponse<UserInfoBean>>

    /**
     * Every field is nullable and a null one is skipped, so a caller can send only the fields it
     * sets; with all of them null the form body is empty.
     */
    @FormUrlEncoded
    @POST("user/update-info")
    fun saveUserInfo(@Field("mobile") mobile: String?, @Field("verify_code") verifyCode: String?,
                     @Field("realname") realname: String?, @Field("id_no") idNo: String?,
                     @Field("job") job: Int?, @Field("credit_status") creditStatus: String?,
                     @Field("mobile_time") mobileTime: Int?, @Field("location") location: String?,
                     @Field("gjj_status") gjjStatus: Int?): Flowable<MarketResponse<UserInfoBean>>

    @GET("bill/bank-list")
    fun getBankList(@Query("loan_type") loanType: Int): Flowable<MarketResponse<List<BankBean>>>

    /**
     * Each params entry is written as an extra form field after the three fixed ones. A key equal
     * to a fixed name makes that field appear twice, and Retrofit rejects a null key or value in
     * the map when the call is made.
     */
    @FormUrlEncoded
    @POST("bill/bank-login")
    fun doBankLogin(@Field("loan_type") loanType: Int?,
                    @Field("login_target") loginTarget: Int?,
                    @Field("login_type") loginType: String?,
                    @FieldMap params: Map<String, String>): Flowable<MarketResponse<LoginResultBean>>

    /**
     * Each identifier is dropped from the query when null, so a request may carry any subset of
     * the three.
     */
    @GET("user/uuid")
    fun getUUID(@Query("mac") mac: String?,
                @Query("androidId") androidId: String?,
                @Query("imei") imei: String?): Flowable<MarketResponse<UUIDBean>>

    @GET("tool/empty-uuid")
    fun doEmptyUuid(): Flowable<MarketResponse<EmptyUuidBean>>

    /**
     * The element type is Any, so the converter decides what each list entry is parsed into.
     */
    @FormUrlEncoded
    @POST("user/device-click-info")
    fun doDeviceClickInfo(@Field("click_type") clickType: String?,
                          @Field("click_time") clickTime: String?): Flowable<MarketResponse<List<Any>>>

    /**
     * The second-login calls for bank, gjj, shebao and yys share this shape: a ticket_id and
     * val_code pair, each omitted if null, returning LoginResultBean.
     */
    @FormUrlEncoded
    @POST("bill/bank-second-login")
    fun doBankSecondLogin(@Field("ticket_id") ticketId: String?,
                          @Field("val_code") valCode: String?): Flowable<MarketResponse<LoginResultBean>>

    @GET("credit-level/user-credit-level")
    fun getUserCreditLevel(): Flowable<MarketResponse<CreditLevelBean>>

    @GET("credit-level/config")
    fun getUserCreditLevelConfigProducts(): Flowable<MarketResponse<UserCreditLevelConfigProductsBean>>

    @GET("credit-level/user-credit-details")
    fun getUserCreditLevelDetails(): Flowable<MarketResponse<CreditLevelDetailBean>>

    /**
     * Same field layout as doBankLogin, including the merged params map, but posted to the gjj
     * path.
     */
    @FormUrlEncoded
    @POST("bill/gjj-login")
    fun doGjjLogin(@Field("loan_type") loanType: Int?,
                   @Field("login_target") loginTarget: Int?,
                   @Field("login_type") loginType: String?,
                   @FieldMap params: Map<String, String>): Flowable<MarketResponse<LoginResultBean>>

    @FormUrlEncoded
    @POST("bill/gjj-second-login")
    fun doGjjSecondLogin(@Field("ticket_id") ticketId: String?,
                         @Field("val_code") valCode: String?): Flowable<MarketResponse<LoginResultBean>>

    @GET("bill/bank-login-elements")
    fun getBankLoginElements(@Query("id") id: Int): Flowable<MarketResponse<List<BankLoginElementsBean>>>


    /**
     * This POST is not form-encoded and has no parameters, so Retrofit sends it with an empty
     * request body.
     */
    @POST("bill/shebao-login-elements")
    fun getSheBaoLoginElements(): Flowable<MarketResponse<List<SheBaoBean>>>

    /**
     * Same field layout as doBankLogin, posted to the shebao path.
     */
    @FormUrlEncoded
    @POST("bill/shebao-login")
    fun doSheBaoLogin(@Field("loan_type") loanType: Int?,
                      @Field("login_target") loginTarget: Int?,
                      @Field("login_type") loginType: String?,
                      @FieldMap params: Map<String, String>): Flowable<MarketResponse<LoginResultBean>>

    @FormUrlEncoded
    @POST("bill/shebao-second-login")
    fun doSheBaoSecondLogin(@Field("ticket_id") ticketId: String?,
                            @Field("val_code") valCode: String?): Flowable<MarketResponse<LoginResultBean>>

    @GET("bill/yys-login-elements")
    fun getYysLoginElements(): Flowable<MarketResponse<List<YysLoginElementBean>>>

    /**
     * Unlike the bank, gjj and shebao logins, login_target here is a String, so any text value is
     * passed through unchanged.
     */
    @FormUrlEncoded
    @POST("bill/yys-login")
    fun doYysFirstLogin(@Field("loan_type") loanType: Int?,
                        @Field("login_target") loginTarget: String?,
                        @Field("login_type") loginType: String?,
                        @FieldMap params: Map<String, String>): Flowable<MarketResponse<LoginResultBean>>


    @FormUrlEncoded
    @POST("bill/yys-second-login")
    fun doYysSecondLogin(@Field("ticket_id") ticketId: String?,
                         @Field("val_code") valCode: String?): Flowable<MarketResponse<LoginResultBean>>


    /**
     * All five filters are optional; only the non-null ones reach the query string.
     */
    @GET("bill/bill-list")
    fun getBillList(@Query("type") type: String?, @Query("status") status: Int?,
                    @Query("ticket_id") ticketId: String?,
                    @Query("login_target") loginTarget: Int?,
                    @Query("loan_type") loanType: Int?): Flowable<MarketResponse<List<BillResultBean>>>

    /**
     * getBillDetail, getGjjDetail and getSheBaoDetail call the same bill/bill-detail path with the
     * same parameters. The declared return type alone decides which bean the body is parsed into,
     * so a caller must pick the method whose bean matches the type it requests.
     */
    @GET("bill/bill-detail")
    fun getBillDetail(@Query("type") type: String?, @Query("id") id: Int?): Flowable<MarketResponse<BillDataBean>>

    @GET("bill/bill-detail")
    fun getGjjDetail(@Query("type") type: String?, @Query("id") id: Int?): Flowable<MarketResponse<GjjDetailBean>>

    @GET("bill/bill-detail")
    fun getSheBaoDetail(@Query("type") type: String?, @Query("id") id: Int?): Flowable<MarketResponse<SheBaoDetailBean>>

    @GET("bill/gjj-city-list")
    fun getGjjCityList(): Flowable<MarketResponse<GjjCityBean>>

    @FormUrlEncoded
    @POST("bill/gjj-city-elements-by-id")
    fun getGjjCityElementsById(@Field("city_id") cityId: String?): Flowable<MarketResponse<GjjElementsBean>>

    /**
     * A null page is omitted from the form.
     */
    @FormUrlEncoded
    @POST("bee/show-bee")
    fun getIsShowBee(@Field("page") page: String?
    ): Flowable<MarketResponse<IconShowBee>>

    @GET("blacklist/check-free")
    fun getBlackListCheckIsFree(): Flowable<MarketResponse<BlackListCheckIsFreeBean>>

    @GET("blacklist/config")
    fun getBlackListConfig(): Flowable<MarketResponse<BlackListConfigBean>>

    /**
     * Declared as ArrayList rather than List, so callers receive a mutable list type directly.
     */
    @GET("blacklist/check-list")
    fun getBlackListCheckList(): Flowable<MarketResponse<ArrayList<BlackListCheckListBean>>>

    /**
     * channel_id is sent only when channelId is non-null.
     */
    @GET("app/version")
    fun getAppVersion(@Query("channel_id") channelId: String?): Flowable<MarketResponse<VersionBean>>

    /**
     * All four fields are non-null and always sent; the response reuses BlackListCheckIsFreeBean,
     * the same type that check-free returns.
     */
    @FormUrlEncoded
    @POST("blacklist/create")
    fun getBlackListCreate(@Field("realname") realName: String,
                           @Field("idnum") idNum: String,
                           @Field("mobile") mobile: String,
                           @Field("pay_type") payType: String
    ): Flowable<MarketResponse<BlackListCheckIsFreeBean>>

    /**
     * Each value here is computed once, when the companion is first used. HOST therefore keeps
     * whatever host was stored at that moment, and a host written to preferences later applies
     * only in a new process. When the key is absent it falls back to HOST_PROD.
     */
    companion object {

        // Each environment host embeds AppConfig.appVersion as a path segment and ends with "/".
        // Retrofit rejects a base URL whose path does not end in "/", and with the slash a
        // relative path such as "jsd/config" resolves after the version segment.
        val HOST_SIT = "https://sit-api.loanmarket.example/api/" + AppConfig.appVersion + "/"
        val HOST_SIT1 = "https://sit1-api.loanmarket.example/api/" + AppConfig.appVersion + "/"
        val HOST_SIT2 = "https://sit2-api.loanmarket.example/api/" + AppConfig.appVersion + "/"
        // The test hosts differ only in their subdomain; the path layout of api/ followed by the
        // version is the same for all of them.
        val HOST_UAT = "https://uat-api.loanmarket.example/api/" + AppConfig.appVersion + "/"
        val HOST_PRE = "https://p-api.loanmarket.example/api/" + AppConfig.appVersion + "/"
        // Unlike the other hosts, this one has no "api/" segment before the version, so a
        // production request for jsd/config resolves to the host root, then the version, then
        // jsd/config.
        val HOST_PROD = "https://api.loanmarket.example/" + AppConfig.appVersion + "/"
        //host saved in preferences, production host by default
        val HOST: String = App.appContext.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(AppConfig.hostKey,HOST_PROD) ?: HOST_PROD

    }
}
