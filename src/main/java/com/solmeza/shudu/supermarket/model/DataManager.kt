/*
 * Routes every call made against the three helper interfaces to the matching injected helper, so
 * callers can hold one object for both stored settings and remote requests. Preference getters and
 * setters read and write through preferencesHelper. The network methods hand back the Flowable
 * from httpHelper without wrapping, scheduling or error handling of their own. No state is kept
 * here beyond the three helper references, so any caching, threading or ordering between calls is
 * up to the helpers and the callers. Several getters assert non-null results, which makes an
 * earlier non-null set call a precondition for them.
 */
package com.solmeza.shudu.supermarket.model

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
import com.solmeza.shudu.supermarket.model.db.DBHelper
import com.solmeza.shudu.supermarket.model.http.HttpHelper
import com.solmeza.shudu.supermarket.model.http.response.MarketResponse
import com.solmeza.shudu.supermarket.model.prefs.PreferencesHelper

import io.reactivex.Flowable

import java.util.ArrayList

/**
 * Implements all three interfaces by delegation, with each override forwarding to one
 * constructor-supplied helper. The references are private vals, so they never change after
 * construction and every call on one instance reaches the same helpers.
 */
class DataManager(private val httpHelper: HttpHelper,
                  private val dbHelper: DBHelper,
                  private val preferencesHelper: PreferencesHelper) : DBHelper, HttpHelper, PreferencesHelper {

    /*** PreferencesHelper start **/
    override fun setHost(host: String?) {
        // Null is accepted and forwarded here, but if the helper then reports null, the next
        // getHost throws because that getter asserts non-null.
        preferencesHelper.setHost(host)
    }

    override fun getHost(): String {
        // The !! turns a null from the helper into a NullPointerException at this call, so a
        // non-null host must be stored before anyone reads it. getIMEI, getPhoneNumber, getToken
        // and getConfig follow the same rule, while getCity, getLati, getLong, getUUID and
        // getBankList pass null through.
        return preferencesHelper.getHost()!!
    }

    override fun setIMEI(imei: String?) {
        preferencesHelper.setIMEI(imei)
    }

    override fun getIMEI(): String {
        return preferencesHelper.getIMEI()!!
    }

    override fun setPhoneNumber(phoneNumber: String?) {
        preferencesHelper.setPhoneNumber(phoneNumber)
    }

    override fun getPhoneNumber(): String {
        return preferencesHelper.getPhoneNumber()!!
    }

    override fun setToken(token: String?) {
        preferencesHelper.setToken(token)
    }

    override fun getToken(): String {
        // If the helper holds no token, for example after setToken(null), this line throws instead
        // of returning null. Code that may run before a token is stored cannot call it unguarded.
        return preferencesHelper.getToken()!!
    }

    override fun setCity(city: String?) {
        preferencesHelper.setCity(city)
    }

    override fun getCity(): String? {
        // Unlike getHost, this return type is nullable, so callers must handle a missing city.
        // getLati, getLong, getUUID and getBankList behave the same way.
        return preferencesHelper.getCity()
    }

    override fun setLati(lati: String?) {
        preferencesHelper.setLati(lati)
    }

    override fun getLati(): String? {
        return preferencesHelper.getLati()
    }

    override fun setLong(long: String?) {
        preferencesHelper.setLong(long)
    }

    override fun getLong(): String? {
        return preferencesHelper.getLong()
    }

    override fun setUUID(uuid: String?) {
        preferencesHelper.setUUID(uuid)
    }

    /**
     * This no-argument getUUID only reads the stored value, while the three-argument overload
     * further down issues a network request. The two share a name, so a rename or signature change
     * must keep them apart.
     */
    override fun getUUID(): String? {
        return preferencesHelper.getUUID()
    }

    override fun setConfig(config: String?) {
        preferencesHelper.setConfig(config)
    }

    override fun getConfig(): String {
        // The config comes back as the raw stored string, with no parsing or validation here.
        return preferencesHelper.getConfig()!!
    }

    override fun setBankList(bankList: String?) {
        preferencesHelper.setBankList(bankList)
    }

    override fun getBankList(): String? {
        // This pair only touches preferences and stores the list as one string.
        // getBankList(loanType) below is a separate overload that asks the server instead.
        return preferencesHelper.getBankList()
    }
    /*** PreferencesHelper end **/
    /*** HttpHelper start **/
    override fun getUUID(mac: String?, androidId: String?, imei: String?): Flowable<MarketResponse<UUIDBean>> {
        // Requests an identifier built from the device values. The result is not written back
        // through setUUID here, so a caller that wants it persisted must store it itself.
        return httpHelper.getUUID(mac, androidId, imei)
    }

    override fun goToLogin(mobile: String, verifyCode: String): Flowable<MarketResponse<UserInfoBean>> {
        return httpHelper.goToLogin(mobile, verifyCode)
    }

    override fun getHotCityList(): Flowable<MarketResponse<List<MyCityBean>>> {
        return httpHelper.getHotCityList()
    }

    override fun getCityList(): Flowable<MarketResponse<List<MyCityBean>>> {
        return httpHelper.getCityList()
    }

    override fun getAppStartConfig(): Flowable<MarketResponse<StartConfigBean>> {
        return httpHelper.getAppStartConfig()
    }

    override fun getSheBaoLoginElements(): Flowable<MarketResponse<List<SheBaoBean>>> {
        return httpHelper.getSheBaoLoginElements()
    }

    override fun getGjjCityList(): Flowable<MarketResponse<GjjCityBean>> {
        return httpHelper.getGjjCityList()
    }

    override fun getGjjCityElementsById(cityId: String?): Flowable<MarketResponse<GjjElementsBean>> {
        return httpHelper.getGjjCityElementsById(cityId)
    }

    override fun sendLoginImgVerifyCode(channelId: String?, code: String?, sign: String?, mobile: String?): Flowable<MarketResponse<LoginImgVerifyCodeBean>> {
        return httpHelper.sendLoginImgVerifyCode(channelId, code, sign, mobile)
    }

    override fun doSheBaoLogin(loanType: Int?, loginTarget: Int?, loginType: String?, params: Map<String, String>?): Flowable<MarketResponse<LoginResultBean>> {
        // Pairs with doSheBaoSecondLogin, which takes a ticketId and valCode instead. Nothing here
        // carries a ticket from one call to the other, so the caller must pass it along. The
        // params map is forwarded as the same reference, with no copying or filtering.
        return httpHelper.doSheBaoLogin(loanType, loginTarget, loginType, params)
    }

    override fun doSheBaoSecondLogin(ticketId: String?, valCode: String?): Flowable<MarketResponse<LoginResultBean>> {
        return httpHelper.doSheBaoSecondLogin(ticketId, valCode)
    }

    override fun doGjjLogin(loanType: Int?, loginTarget: Int?, loginType: String?, params: Map<String, String>?): Flowable<MarketResponse<LoginResultBean>> {
        return httpHelper.doGjjLogin(loanType, loginTarget, loginType, params)
    }

    override fun doGjjSecondLogin(ticketId: String?, valCode: String?): Flowable<MarketResponse<LoginResultBean>> {
        return httpHelper.doGjjSecondLogin(ticketId, valCode)
    }

    override fun getVerifyCode(mobile: String): Flowable<MarketResponse<VerifyCodeBean>> {
        return httpHelper.getVerifyCode(mobile)
    }

    override fun getUserInfo(): Flowable<MarketResponse<UserInfoBean>> {
        return httpHelper.getUserInfo()
    }

    override fun getYysLoginElements(): Flowable<MarketResponse<List<YysLoginElementBean>>> {
        return httpHelper.getYysLoginElements()
    }

    override fun getLoginImgVerifyCode(channelId: String?): Flowable<MarketResponse<LoginImgVerifyCodeBean>> {
        return httpHelper.getLoginImgVerifyCode(channelId)
    }

    override fun doYysFirstLogin(loanType: Int?, loginTarget: String?, loginType: String?, params: Map<String, String>?): Flowable<MarketResponse<LoginResultBean>> {
        // loginTarget is a String here, while doSheBaoLogin, doGjjLogin and doBankLogin take Int?.
        // One target value cannot be shared across these calls without conversion.
        return httpHelper.doYysFirstLogin(loanType, loginTarget, loginType, params)
    }

    override fun doYysSecondLogin(ticketId: String?, valCode: String?): Flowable<MarketResponse<LoginResultBean>> {
        return httpHelper.doYysSecondLogin(ticketId, valCode)
    }

    override fun doBankLogin(loanType: Int?, loginTarget: Int?, loginType: String?, params: Map<String, String>?): Flowable<MarketResponse<LoginResultBean>> {
        return httpHelper.doBankLogin(loanType, loginTarget, loginType, params)
    }

    override fun doBankSecondLogin(ticketId: String?, valCode: String?): Flowable<MarketResponse<LoginResultBean>> {
        return httpHelper.doBankSecondLogin(ticketId, valCode)
    }

    override fun getBankList(loanType: Int): Flowable<MarketResponse<List<BankBean>>> {
        return httpHelper.getBankList(loanType)
    }

    override fun getBankLoginElements(id: Int): Flowable<MarketResponse<List<BankLoginElementsBean>>> {
        return httpHelper.getBankLoginElements(id)
    }

    override fun getBillList(type: String?, status: Int?, ticketId: String?, loginTarget: Int?, loanType: Int?): Flowable<MarketResponse<List<BillResultBean>>> {
        // All five filters are nullable and forwarded as given. How a null is encoded in the
        // request is decided by httpHelper, not here.
        return httpHelper.getBillList(type, status, ticketId, loginTarget, loanType)
    }

    override fun getBillDetail(type: String?, id: Int?): Flowable<MarketResponse<BillDataBean>> {
        return httpHelper.getBillDetail(type, id)
    }

    override fun getGjjDetail(type: String?, id: Int?): Flowable<MarketResponse<GjjDetailBean>> {
        return httpHelper.getGjjDetail(type, id)
    }

    override fun getSheBaoDetail(type: String?, id: Int?): Flowable<MarketResponse<SheBaoDetailBean>> {
        return httpHelper.getSheBaoDetail(type, id)
    }

    override fun getAppVersion(channelId: String?): Flowable<MarketResponse<VersionBean>> {
        return httpHelper.getAppVersion(channelId)
    }

    override fun saveUserInfo(mobile: String?, verifyCode: String?, realname: String?, idNo: String?, job: Int?, creditStatus: String?, mobileTime: Int?, location: String?, gjjStatus: Int?): Flowable<MarketResponse<UserInfoBean>> {
        // The nine arguments are passed positionally in declared order. Reordering either
        // signature would silently swap same-typed values, such as job and mobileTime, or realname
        // and idNo, without a compile error.
        return httpHelper.saveUserInfo(mobile, verifyCode, realname, idNo, job, creditStatus, mobileTime, location, gjjStatus)
    }

    override fun doEmptyUuid(): Flowable<MarketResponse<EmptyUuidBean>> {
        return httpHelper.doEmptyUuid()
    }

    override fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>): Flowable<Any> {
        // Unlike the other requests, this one returns Flowable<Any> rather than a MarketResponse,
        // so callers get no typed payload. event and extenInfo must be non-null, while key, topic
        // and entity may be null.
        return httpHelper.bury(key, topic, entity, event, extenInfo)
    }

    override fun getIsShowBee(page: String?): Flowable<MarketResponse<IconShowBee>> {
        return httpHelper.getIsShowBee(page)
    }

    override fun getJsdIndexListMore(): Flowable<MarketResponse<JsdIndexListMoreBean>> {
        return httpHelper.getJsdIndexListMore()
    }

    override fun getJsdIndexList(offset: Int?, num: Int): Flowable<MarketResponse<JsdIndexListBean>> {
        // offset may be null while num is required, and both pass through unchanged. Paging is the
        // caller's job: with num 10, the second page needs offset 10 and the third offset 20,
        // since nothing here tracks position.
        return httpHelper.getJsdIndexList(offset, num)
    }

    override fun getJsdConfig(): Flowable<MarketResponse<ConfigBean>> {
        return httpHelper.getJsdConfig()
    }

    override fun getAmountList(amountType: Int): Flowable<MarketResponse<List<JsdIndexItemBean>>> {
        return httpHelper.getAmountList(amountType)
    }

    override fun getJsdServiceInfoList(): Flowable<MarketResponse<List<MultipleJsdServiceBean>>> {
        return httpHelper.getJsdServiceInfoList()
    }

    override fun getLoanInfoDetail(id: Int): Flowable<MarketResponse<MultipleLoanDetailBean>> {
        return httpHelper.getLoanInfoDetail(id)
    }

    override fun getCategoryList(listId: Int, num: Int, amount: Int?, period: Int?): Flowable<MarketResponse<List<JsdIndexItemBean>>> {
        // amount and period may be null here, while listId and num are required. This differs from
        // getLoanRepayCalc, which needs all three of its values.
        return httpHelper.getCategoryList(listId, num, amount, period)
    }

    override fun getUserCreditLevel(): Flowable<MarketResponse<CreditLevelBean>> {
        return httpHelper.getUserCreditLevel()
    }

    override fun getUserCreditLevelDetails(): Flowable<MarketResponse<CreditLevelDetailBean>> {
        return httpHelper.getUserCreditLevelDetails()
    }

    override fun getUserCreditLevelConfigProducts(): Flowable<MarketResponse<UserCreditLevelConfigProductsBean>> {
        return httpHelper.getUserCreditLevelConfigProducts()
    }

    override fun getServiceDetail(id: Int): Flowable<MarketResponse<MultipleServiceDetailBean>> {
        return httpHelper.getServiceDetail(id)
    }

    override fun doDeviceClickInfo(clickType: String?, clickTime: String?): Flowable<MarketResponse<List<Any>>> {
        // The payload is a list of untyped elements, so nothing here gives it a structure to
        // rely on.
        return httpHelper.doDeviceClickInfo(clickType, clickTime)
    }

    override fun getLoanRepayCalc(id: Int, amount: Int, period: Int): Flowable<MarketResponse<LoanRepayCalcBean>> {
        // Every argument is a non-null Int, so an amount and period must be chosen before calling.
        // Contrast getCategoryList and getJsdLoanFilterList, where both may be left null.
        return httpHelper.getLoanRepayCalc(id, amount, period)
    }

    override fun getBlackListCheckIsFree(): Flowable<MarketResponse<BlackListCheckIsFreeBean>> {
        return httpHelper.getBlackListCheckIsFree()
    }

    override fun getJsdLoanFilterList(order: Int?, filter: String?, amount: Int?, period: Int?): Flowable<MarketResponse<List<JsdIndexItemBean>>> {
        return httpHelper.getJsdLoanFilterList(order, filter, amount, period)
    }

    override fun getBlackListConfig(): Flowable<MarketResponse<BlackListConfigBean>> {
        return httpHelper.getBlackListConfig()
    }

    override fun getBlackListCreate(realName: String, idNum: String, mobile: String, payType: String): Flowable<MarketResponse<BlackListCheckIsFreeBean>> {
        // Returns the same bean type as getBlackListCheckIsFree, so both responses can be read
        // with the same parsing. All four inputs are non-null strings passed in declared order.
        return httpHelper.getBlackListCreate(realName, idNum, mobile, payType)
    }

    override fun getBlackListCheckList(): Flowable<MarketResponse<ArrayList<BlackListCheckListBean>>> {
        // The payload is typed as java.util.ArrayList rather than Kotlin List, which is why that
        // class is imported. Changing it to List here alone would stop matching the overridden
        // HttpHelper signature.
        return httpHelper.getBlackListCheckList()
    }
    /*** HttpHelper end **/
}
