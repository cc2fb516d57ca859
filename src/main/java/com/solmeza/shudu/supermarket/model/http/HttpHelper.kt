/*
 * Declares the network operations the model layer can request. Each returns an RxJava Flowable
 * carrying a MarketResponse around a bean, except bury, which yields a bare Flowable<Any>. The
 * calls fall into groups: listings, device UUID and user info, and verify-code login. Then come
 * the two-step login flows for Yys, bank, SheBao and Gjj: a first call carries a params map and a
 * second carries ticketId and valCode. Bill and detail lookups are keyed by type and id. The
 * interface holds no state and fixes no call order.
 */
package com.solmeza.shudu.supermarket.model.http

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

import io.reactivex.Flowable

import java.util.ArrayList

/**
 * Callers depend on this type rather than on RetrofitHelper, so every method added here must also
 * be overridden there, where each one forwards to MarketApi or BuryPointApi.
 */
interface HttpHelper {

    /**
     * offset is nullable and num is not; both reach MarketApi unchanged, so a null offset is sent
     * as null rather than replaced by a default.
     */
    fun getJsdIndexList(offset : Int?,num: Int): Flowable<MarketResponse<JsdIndexListBean>>
    fun getUUID(mac: String?, androidId: String?, imei: String?): Flowable<MarketResponse<UUIDBean>>
    fun getUserInfo(): Flowable<MarketResponse<UserInfoBean>>
    fun getJsdIndexListMore(): Flowable<MarketResponse<JsdIndexListMoreBean>>
    fun getAppVersion(channelId: String?): Flowable<MarketResponse<VersionBean>>
    fun getAppStartConfig(): Flowable<MarketResponse<StartConfigBean>>
    /**
     * The implementation forwards mobile to MarketApi.getLoginVerifyCode, so the API method name
     * differs from this one.
     */
    fun getVerifyCode(mobile:String): Flowable<MarketResponse<VerifyCodeBean>>
    fun goToLogin(mobile:String,verifyCode:String): Flowable<MarketResponse<UserInfoBean>>
    fun getCategoryList(listId:Int,num:Int,amount:Int?, period:Int?): Flowable<MarketResponse<List<JsdIndexItemBean>>>
    fun getLoanRepayCalc(id:Int,amount:Int,period:Int): Flowable<MarketResponse<LoanRepayCalcBean>>
    fun getLoanInfoDetail(id:Int): Flowable<MarketResponse<MultipleLoanDetailBean>>
    fun getServiceDetail(id:Int): Flowable<MarketResponse<MultipleServiceDetailBean>>
    /**
     * Only filter is normalised: RetrofitHelper turns a null filter into an empty string, whereas
     * null order, amount and period are forwarded as null.
     */
    fun getJsdLoanFilterList(order:Int?,filter:String?,amount:Int?, period:Int?): Flowable<MarketResponse<List<JsdIndexItemBean>>>
    fun getJsdServiceInfoList(): Flowable<MarketResponse<List<MultipleJsdServiceBean>>>
    fun getJsdConfig(): Flowable<MarketResponse<ConfigBean>>
    fun getCityList(): Flowable<MarketResponse<List<MyCityBean>>>
    fun getHotCityList(): Flowable<MarketResponse<List<MyCityBean>>>
    fun getYysLoginElements(): Flowable<MarketResponse<List<YysLoginElementBean>>>
    /**
     * All nine arguments are nullable and forwarded positionally. Six are String? and three are
     * Int?, so swapping two same-typed arguments at a call site still compiles and sends the wrong
     * field.
     */
    fun saveUserInfo(mobile:String?,verifyCode:String?,realname:String?,idNo: String?,job:Int?,creditStatus:String?,mobileTime:Int?,location:String?,gjjStatus:Int?): Flowable<MarketResponse<UserInfoBean>>
    fun getLoginImgVerifyCode(channelId: String?): Flowable<MarketResponse<LoginImgVerifyCodeBean>>
    fun sendLoginImgVerifyCode(channelId:String?,code:String?,sign:String?,mobile:String?): Flowable<MarketResponse<LoginImgVerifyCodeBean>>

    /**
     * loginTarget is a String here but an Int? in doBankLogin, doSheBaoLogin and doGjjLogin. A
     * null params map is replaced by an empty map before it reaches MarketApi.
     */
    fun doYysFirstLogin(loanType: Int?, loginTarget:String?,loginType:String?,params: Map<String, String>?): Flowable<MarketResponse<LoginResultBean>>
    /**
     * Each second-step login, here and for bank, SheBao and Gjj, carries only ticketId and
     * valCode, both nullable, and yields the same LoginResultBean type as the first step.
     */
    fun doYysSecondLogin(ticketId:String?,valCode:String?):Flowable<MarketResponse<LoginResultBean>>

    fun getBankLoginElements(id: Int): Flowable<MarketResponse<List<BankLoginElementsBean>>>
    fun doBankLogin(loanType: Int?, loginTarget:Int?,loginType:String?,params: Map<String, String>?): Flowable<MarketResponse<LoginResultBean>>
    fun doBankSecondLogin(ticketId:String?,valCode:String?):Flowable<MarketResponse<LoginResultBean>>

    /**
     * All five arguments are nullable and forwarded unchanged, so any subset may reach MarketApi
     * as null.
     */
    fun getBillList(type: String?, status: Int?,ticketId:String?, loginTarget: Int?,loanType: Int?): Flowable<MarketResponse<List<BillResultBean>>>
    fun getBillDetail(type: String?,id: Int?): Flowable<MarketResponse<BillDataBean>>

    fun getSheBaoLoginElements(): Flowable<MarketResponse<List<SheBaoBean>>>
    fun doSheBaoLogin(loanType: Int?, loginTarget:Int?,loginType:String?,params: Map<String, String>?): Flowable<MarketResponse<LoginResultBean>>
    fun doSheBaoSecondLogin(ticketId:String?,valCode:String?):Flowable<MarketResponse<LoginResultBean>>
    /**
     * getBillDetail, getSheBaoDetail and getGjjDetail share the (type, id) signature and differ
     * only in the bean they decode into.
     */
    fun getSheBaoDetail(type: String?,id: Int?): Flowable<MarketResponse<SheBaoDetailBean>>

    /**
     * Unlike getCityList and getHotCityList, the result is a single GjjCityBean rather than a
     * list.
     */
    fun getGjjCityList(): Flowable<MarketResponse<GjjCityBean>>
    fun getGjjCityElementsById(cityId: String?): Flowable<MarketResponse<GjjElementsBean>>
    fun doGjjLogin(loanType: Int?, loginTarget:Int?,loginType:String?,params: Map<String, String>?): Flowable<MarketResponse<LoginResultBean>>
    fun doGjjSecondLogin(ticketId:String?,valCode:String?):Flowable<MarketResponse<LoginResultBean>>
    fun getGjjDetail(type: String?,id: Int?): Flowable<MarketResponse<GjjDetailBean>>


    fun getBankList(loanType: Int): Flowable<MarketResponse<List<BankBean>>>
    fun getUserCreditLevel(): Flowable<MarketResponse<CreditLevelBean>>
    fun getUserCreditLevelDetails(): Flowable<MarketResponse<CreditLevelDetailBean>>
    fun getUserCreditLevelConfigProducts(): Flowable<MarketResponse<UserCreditLevelConfigProductsBean>>
    fun getAmountList(amountType: Int): Flowable<MarketResponse<List<JsdIndexItemBean>>>

    fun getIsShowBee(page: String?): Flowable<MarketResponse<IconShowBee>>

    /**
     * Declared with java.util.ArrayList instead of List, so the implementation must supply that
     * exact type and callers receive a mutable list.
     */
    fun getBlackListCheckList(): Flowable<MarketResponse<ArrayList<BlackListCheckListBean>>>
    fun getBlackListCheckIsFree(): Flowable<MarketResponse<BlackListCheckIsFreeBean>>
    /**
     * Unlike most methods here, all four arguments are non-null Strings, so callers must resolve
     * missing values before the call. The result reuses BlackListCheckIsFreeBean.
     */
    fun getBlackListCreate(realName: String,idNum: String,mobile: String,payType: String): Flowable<MarketResponse<BlackListCheckIsFreeBean>>
    fun getBlackListConfig(): Flowable<MarketResponse<BlackListConfigBean>>
    //埋点
    fun bury(key: String?,topic: String?,entity: String?,event: String,extenInfo: Map< String, String>): Flowable<Any>

    /**
     * The payload is List<Any>, so the shape of its elements is not checked at compile time.
     */
    fun doDeviceClickInfo(clickType: String?,clickTime: String?): Flowable<MarketResponse<List<Any>>>
    fun doEmptyUuid(): Flowable<MarketResponse<EmptyUuidBean>>
}
