/*
 * Class with no fields, so an instance carries no data beyond its type.
 */
package com.solmeza.shudu.supermarket.model.event

class CreditLevelUpdateEvent{/**
 * 首页通知我的页面更新额度等级
 */
}
