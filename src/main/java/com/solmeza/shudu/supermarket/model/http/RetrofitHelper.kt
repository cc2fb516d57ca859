/*
 * Implements HttpHelper by delegating every call to one of two injected APIs. bury goes to
 * BuryPointApi, and all other methods go to MarketApi with their arguments in the same order. The
 * class keeps no state beyond the two API references. It adds no threading, caching or error
 * handling and returns each Flowable exactly as the API produced it, so subscription and
 * scheduling are left to the caller. Its only changes to the data are null-to-empty conversions:
 * filter in getJsdLoanFilterList, the params map in the four first-step logins, and key in bury.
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
import com.solmeza.shudu.supermarket.model.http.api.BuryPointApi
import com.solmeza.shudu.supermarket.model.http.api.MarketApi
import com.solmeza.shudu.supermarket.model.http.response.MarketResponse

import io.reactivex.Flowable

import java.util.ArrayList

/**
 * Both APIs are supplied through the constructor and held as private vals, so they cannot be
 * swapped after construction; substituting them, for example in tests, means building a new
 * RetrofitHelper.
 */
class RetrofitHelper(private val marketApi: MarketApi, private val buryPointApi: BuryPointApi) : HttpHelper {

    /**
     * offset is passed through even when null; no default starting position is chosen here.
     */
    override fun getJsdIndexList(offset : Int?,num: Int): Flowable<MarketResponse<JsdIndexListBean>> {
        return marketApi.getJsdIndexList(offset,num)
    }


    override fun getJsdIndexListMore(): Flowable<MarketResponse<JsdIndexListMoreBean>> {
        return marketApi.getJsdIndexListMore()
    }

    /**
     * The three identifiers go to MarketApi.getUUID as given, nulls included.
     */
    override fun getUUID(mac: String?, androidId: String?, imei: String?): Flowable<MarketResponse<UUIDBean>> {
        return marketApi.getUUID(mac, androidId, imei)
    }

    override fun getUserInfo(): Flowable<MarketResponse<UserInfoBean>> {
        return marketApi.getUserInfo()
    }

    override fun getAppVersion(channelId: String?): Flowable<MarketResponse<VersionBean>> {
        return marketApi.getAppVersion(channelId)
    }
    override fun getAppStartConfig(): Flowable<MarketResponse<StartConfigBean>> {
        return marketApi.getAppStartConfig()
    }
    /**
     * This is the one method whose MarketApi counterpart has a different name: getVerifyCode calls
     * getLoginVerifyCode.
     */
    override fun getVerifyCode(mobile:String): Flowable<MarketResponse<VerifyCodeBean>> {
        return marketApi.getLoginVerifyCode(mobile)
    }
    override fun goToLogin(mobile: String,verifyCode: String): Flowable<MarketResponse<UserInfoBean>> {
        return marketApi.goToLogin(mobile,verifyCode)
    }
    /**
     * amount and period stay nullable all the way to MarketApi; for example, getCategoryList(3,
     * 20, null, null) passes listId 3, num 20 and two nulls.
     */
    override fun getCategoryList(listId:Int,num:Int,amount:Int?, period:Int?): Flowable<MarketResponse<List<JsdIndexItemBean>>>{
        return marketApi.getCategoryList(listId,num,amount,period)
    }
    override fun getLoanRepayCalc(id:Int,amount:Int,period:Int): Flowable<MarketResponse<LoanRepayCalcBean>>{
        return marketApi.getLoanRepayCalc(id,amount,period)
    }
    override fun getLoanInfoDetail(id:Int): Flowable<MarketResponse<MultipleLoanDetailBean>>{
        return marketApi.getLoanInfoDetail(id)
    }
    override fun getServiceDetail(id:Int): Flowable<MarketResponse<MultipleServiceDetailBean>>{
        return marketApi.getServiceDetail(id)
    }
    override fun getJsdLoanFilterList(order:Int?,filter:String?,amount:Int?, period:Int?): Flowable<MarketResponse<List<JsdIndexItemBean>>>{
        // With filter.orEmpty(), a call such as getJsdLoanFilterList(1, null, 5000, 30) reaches
        // MarketApi as (1, "", 5000, 30). MarketApi therefore always gets a non-null filter, while
        // order, amount and period can still be null.
        return marketApi.getJsdLoanFilterList(order,filter.orEmpty(),amount,period)
    }
    override fun getJsdServiceInfoList(): Flowable<MarketResponse<List<MultipleJsdServiceBean>>>{
        return marketApi.getJsdServiceInfoList()
    }
    override fun getJsdConfig(): Flowable<MarketResponse<ConfigBean>>{
        return marketApi.getJsdConfig()
    }
    override fun getCityList(): Flowable<MarketResponse<List<MyCityBean>>>{
        return marketApi.getCityList()
    }
    override fun getHotCityList(): Flowable<MarketResponse<List<MyCityBean>>>{
        return marketApi.getHotCityList()
    }
    override fun getYysLoginElements(): Flowable<MarketResponse<List<YysLoginElementBean>>>{
        return marketApi.getYysLoginElements()
    }
    override fun saveUserInfo(mobile:String?,verifyCode:String?,realname:String?,idNo: String?,job:Int?,creditStatus:String?,mobileTime:Int?,location:String?,gjjStatus:Int?): Flowable<MarketResponse<UserInfoBean>>{
        // The nine arguments are forwarded in declaration order, so the MarketApi signature must
        // keep the same order. mobile, verifyCode, realname and idNo are all String?, so a
        // mismatch between the two orders would still compile.
        return marketApi.saveUserInfo(mobile,verifyCode,realname,idNo,job,creditStatus,mobileTime,location,gjjStatus)
    }
    override fun getLoginImgVerifyCode(channelId: String?): Flowable<MarketResponse<LoginImgVerifyCodeBean>> {
        return marketApi.getLoginImgVerifyCode(channelId)
    }
    override fun sendLoginImgVerifyCode(channelId:String?,code:String?,sign:String?,mobile:String?): Flowable<MarketResponse<LoginImgVerifyCodeBean>>{
        return marketApi.sendLoginImgVerifyCode(channelId,code,sign, mobile)
    }
    
    override fun doYysFirstLogin(loanType: Int?, loginTarget:String?,loginType:String?,params: Map<String, String>?): Flowable<MarketResponse<LoginResultBean>> {
        // params.orEmpty() turns a null map into an empty one, so a call with params = null still
        // passes the other three fields plus an empty map. loginTarget is a String in this flow
        // only.
        return marketApi.doYysFirstLogin(loanType,loginTarget, loginType,params.orEmpty())
    }
    override fun doYysSecondLogin(ticketId:String?,valCode:String?):Flowable<MarketResponse<LoginResultBean>>{
        // No conversion here: unlike the params map of the first step, a null ticketId or valCode
        // is handed to MarketApi as null.
        return marketApi.doYysSecondLogin(ticketId,valCode)
    }

     override fun getBankLoginElements(id: Int): Flowable<MarketResponse<List<BankLoginElementsBean>>>{
        return marketApi.getBankLoginElements(id)
    }

    override fun doBankLogin(loanType: Int?, loginTarget:Int?,loginType:String?,params: Map<String, String>?): Flowable<MarketResponse<LoginResultBean>> {
        // Same null-map handling as doYysFirstLogin, but loginTarget arrives as Int? and is
        // forwarded without converting it to a String.
        return marketApi.doBankLogin(loanType,loginTarget, loginType,params.orEmpty())
    }
    override fun doBankSecondLogin(ticketId:String?,valCode:String?):Flowable<MarketResponse<LoginResultBean>>{
        return marketApi.doBankSecondLogin(ticketId,valCode)
    }

    override fun getBillList(type: String?, status: Int?,ticketId:String?, loginTarget: Int?,loanType: Int?): Flowable<MarketResponse<List<BillResultBean>>>{
        // Each of the five arguments is forwarded as is, so any of them may be null when it
        // reaches MarketApi.
        return  marketApi.getBillList(type,status,ticketId,loginTarget,loanType)
    }
    override fun getBillDetail(type: String?,id: Int?): Flowable<MarketResponse<BillDataBean>>{
        return  marketApi.getBillDetail(type,id)
    }

    override fun getSheBaoLoginElements(): Flowable<MarketResponse<List<SheBaoBean>>>{
        return  marketApi.getSheBaoLoginElements()
    }

    override fun doSheBaoLogin(loanType: Int?, loginTarget:Int?,loginType:String?,params: Map<String, String>?): Flowable<MarketResponse<LoginResultBean>> {
        // Uses params.orEmpty() like the other first-step logins; a null loanType or loginTarget
        // is still passed as null.
        return marketApi.doSheBaoLogin(loanType,loginTarget, loginType,params.orEmpty())
    }

    override fun doSheBaoSecondLogin(ticketId:String?,valCode:String?):Flowable<MarketResponse<LoginResultBean>>{
        return  marketApi.doSheBaoSecondLogin(ticketId,valCode)
    }

    override fun getSheBaoDetail(type: String?,id: Int?): Flowable<MarketResponse<SheBaoDetailBean>>{
        // type and id are forwarded unchanged, so a null id reaches MarketApi as null.
        return  marketApi.getSheBaoDetail(type,id)


    }

    override fun getGjjCityList(): Flowable<MarketResponse<GjjCityBean>>{
        return  marketApi.getGjjCityList()
    }

    override fun getGjjCityElementsById(cityId: String?): Flowable<MarketResponse<GjjElementsBean>>{
        return  marketApi.getGjjCityElementsById(cityId)
    }

    override fun doGjjLogin(loanType: Int?, loginTarget:Int?,loginType:String?,params: Map<String, String>?): Flowable<MarketResponse<LoginResultBean>>{
        // A null params map becomes an empty map here too, while loanType, loginTarget and
        // loginType pass through untouched.
        return  marketApi.doGjjLogin(loanType,loginTarget, loginType,params.orEmpty())
    }
    override fun doGjjSecondLogin(ticketId:String?,valCode:String?):Flowable<MarketResponse<LoginResultBean>>{
        return  marketApi.doGjjSecondLogin(ticketId,valCode)
    }
    override fun getGjjDetail(type: String?,id: Int?): Flowable<MarketResponse<GjjDetailBean>>{
        return  marketApi.getGjjDetail(type,id)
    }

    override fun bury(key: String?, topic: String?, entity: String?, event: String,extenInfo : Map< String, String>): Flowable<Any>{
        // This is the only call routed to BuryPointApi rather than MarketApi. key.orEmpty()
        // replaces a null key with an empty string; topic and entity stay nullable, and event and
        // extenInfo are non-null by signature. The result is a plain Flowable<Any> with no
        // MarketResponse wrapper.
        return  buryPointApi.bury(key.orEmpty(),topic,entity,event,extenInfo)
    }

    override fun getBankList(loanType: Int): Flowable<MarketResponse<List<BankBean>>>{
        return  marketApi.getBankList(loanType)
    }

    override fun getUserCreditLevel(): Flowable<MarketResponse<CreditLevelBean>>{
        return  marketApi.getUserCreditLevel()
    }

    override fun getUserCreditLevelDetails(): Flowable<MarketResponse<CreditLevelDetailBean>>{
        return  marketApi.getUserCreditLevelDetails()
    }

    override fun getUserCreditLevelConfigProducts(): Flowable<MarketResponse<UserCreditLevelConfigProductsBean>>{
        return  marketApi.getUserCreditLevelConfigProducts()
    }

    /**
     * amountType is a required Int. The response uses the same JsdIndexItemBean list type as
     * getCategoryList and getJsdLoanFilterList.
     */
    override fun getAmountList(amountType: Int): Flowable<MarketResponse<List<JsdIndexItemBean>>>{
        return  marketApi.getAmountList(amountType)
    }

    override fun getIsShowBee(page: String?): Flowable<MarketResponse<IconShowBee>>{
        return  marketApi.getIsShowBee(page)
    }

    /**
     * Returns MarketApi's Flowable unchanged, so its type argument must be ArrayList to satisfy
     * the override.
     */
    override fun getBlackListCheckList(): Flowable<MarketResponse<ArrayList<BlackListCheckListBean>>> {
        return  marketApi.getBlackListCheckList()
    }
    override fun getBlackListCheckIsFree(): Flowable<MarketResponse<BlackListCheckIsFreeBean>> {
        return  marketApi.getBlackListCheckIsFree()
    }
    override fun getBlackListCreate(realName: String,
                                    idNum: String,
                                    mobile: String,
                                    payType: String): Flowable<MarketResponse<BlackListCheckIsFreeBean>> {
        // realName, idNum, mobile and payType are forwarded in that order, with no check for empty
        // values.
        return  marketApi.getBlackListCreate(realName,idNum,mobile,payType)
    }
    override fun getBlackListConfig(): Flowable<MarketResponse<BlackListConfigBean>> {
        return  marketApi.getBlackListConfig()
    }

    override fun doDeviceClickInfo(clickType: String?, clickTime: String?): Flowable<MarketResponse<List<Any>>> {
        // clickType and clickTime are nullable strings that pass through without parsing, so the
        // format of the time value is up to the caller.
        return  marketApi.doDeviceClickInfo(clickType,clickTime)
    }
    override fun doEmptyUuid(): Flowable<MarketResponse<EmptyUuidBean>>{
        // No arguments are sent; the bean comes back inside the usual MarketResponse wrapper.
        return  marketApi.doEmptyUuid()
    }
}
