package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a missing JSON key leaves null even in
 * indexMiddleBanner and amountFilterOrder, which are declared non-null. Callers should not trust
 * those two types. link has no annotation, so its JSON key must be exactly "link".
 * indexAd reads the "index_ad" key.
 */
data class ConfigBean(
        @SerializedName("index_menu")
        var indexMenu: MutableList<IconBean>?,
        @SerializedName("service_menu")
        var serviceMenu: MutableList<IconBean>?,
        @SerializedName("index_menu_more")
        var indexMenuMore: MutableList<IconBean>?,
        @SerializedName("index_banner")
        var indexBanner: MutableList<BannerBean>?,
        @SerializedName("service_banner")
        var serviceBanner: MutableList<BannerBean>?,
        @SerializedName("index_ad")
        var indexAd: MutableList<AdvertisementBean>?,
        @SerializedName("order_list")
        var orderList: MutableList<SortBean>?,
        @SerializedName("filter_list")
        var filterList: MutableList<SortBean>?,
        @SerializedName("loan_order_list")
        var loanOrderList: MutableList<SortBean>?,
        @SerializedName("loan_filter_list")
        var loanFilterList: MutableList<SortBean>?,
        var link: LinkBean?,
        @SerializedName("cg_status")
        var cgStatus: String?,
        @SerializedName("check_status")
        var checkStatus: String?,
        @SerializedName("share_status")
        var shareStatus: String?,
        @SerializedName("is_new_loan")
        var isNewLoan: Int?,
        @SerializedName("click_type")
        var clickType: Int?,
        @SerializedName("index_middle_banner")
        var indexMiddleBanner: MutableList<IndexMiddleBannerBean>,
        @SerializedName("amount_filter_order")
        var amountFilterOrder: MutableList<AmountFilterOrderBean>

) {
}
