/*
 * Gives the rest of the app one place to read shared key and name strings from. Each member except
 * netCachePath is a fixed string. netCachePath is worked out again on every read from the
 * application's cache directory.
 */
package com.solmeza.shudu.supermarket.app

/**
 * Keys and fixed values shared by the app: SDK keys, preference keys, intent-extra keys, bill
 * types, tracking points, deep-link tabs and page names.
 */
object AppConfig {

    // SDK keys and build values
    val appKey = "market-analytics-key"
    val appCode = "market-share-code"
    val appSecret = "market-behaviour-secret"
    val appId = "market-crash-id"
    val appVersion = "v1"
    /**
     * This getter reads App.instance on each call, so App.instance must be set before the first
     * read. The result is the cache directory's absolute path with "/NetCache" appended.
     */
    val netCachePath: String
        get() = App.instance.cacheDir.absolutePath + "/NetCache"

    // preference keys
    val channelKey = "channel"
    /**
     * The value saved under this key is a JSON string. handleIconClick parses it into ConfigBean
     * to find the link it opens.
     */
    val jsdConfigKey = "jsd_config"
    /**
     * handleIconClick and bindBeeIcon treat a non-empty value stored under this key as signed in.
     */
    val tokenKey = "token"
    val uuidKey = "uuid"
    val imeiKey = "imei"
    val latitudeKey = "latitude"
    val longitudeKey = "longitude"
    val bankListKey = "bank_list"
    val cityKey = "city"
    val phoneNumberKey = "phone_number"
    val hostKey = "host"
    val buryHostKey = "bury_host"

    // intent-extra keys
    val listIdKey = "list_id"
    val listTitleNameKey = "list_title_name"
    val urlKey = "url"
    val webKey = "web_key"
    val webTopicKey = "web_topic"
    val webPosKey = "web_pos"
    val webEntityKey = "web_entity"
    val redirectUrlKey = "redirect_url"
    val copyPhoneKey = "copy_phone"
    val fromHomeKey = "from_home"
    val amountTypeKey = "amount_type"
    val fromMineFragKey = "from_mine_frag"
    val fragIdKey = "frag_id"
    val recommendSignKey = "recommend_sign"
    val loanDetailIdKey = "loan_detail_id"
    val serviceDetailIdKey = "service_detail_id"
    val billDetailIdKey = "bill_detail_id"
    val bankIdKey = "bank_id"
    val bankLoginElementKey = "bank_login_element"
    val blacklistRecorderKey = "blacklist_recorder"
    val blacklistResultKey = "blacklist_result"
    val cityGjjKey = "city_gjj"
    val citySheBaoKey = "city_shebao"
    val loginResultKey = "login_result"
    val billListParamKey = "bill_list_param"
    val bankNameKey = "bank_name"
    val versionKey = "version"

    // bill types
    val bankType = "bank"
    val gjjType = "gjj"
    val sheBaoType = "shebao"
    val yysType = "yys"

    // tracking points
    val sdkLoginKey = "sdk_login"
    val sdkPersonalInfoSaveKey = "sdk_personal_info_save"

    // deep-link query and its tabs
    val appViewKey = "appview"
    val homeTab = "home"
    /**
     * This has the same value as pageLoan, and serviceTab has the same value as pageService. A
     * string check against one of the pair therefore also matches the other.
     */
    val loanListTab = "loan"
    val serviceTab = "service"
    val loginPage = "login"

    // page names
    val pageIndex = "index"
    val pageLoan = "loan"
    val pageUser = "user"
    val pageService = "service"
    val pageDkdq = "dkdq"
    val pageLoanInfo = "loan_info"
    val pageDhxyk = "dhxyk"
    val pageTjdk = "tjdk"
    val pageXptj = "xptj"
    val pageJsd = "jsd"
    val pageEdrx = "edrx"
}
