/*
 * Lists the "more" menu entries taken from the presenter's config in a vertical RecyclerView. The
 * config is read once, when the screen initialises, so the list shows the entries present at that
 * moment. Clicks are passed to the shared onIconItemClick extension, along with the host and the
 * presenter, so this screen handles item taps the same way as other icon menus.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import android.support.v7.widget.LinearLayoutManager
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.base.BaseActivity
import com.solmeza.shudu.supermarket.base.contract.account.ConfigContractView
import com.solmeza.shudu.supermarket.extension.onIconItemClick
import com.solmeza.shudu.supermarket.extension.setItemClickHandler
import com.solmeza.shudu.supermarket.presenter.ConfigPresenter
import com.solmeza.shudu.supermarket.ui.home.adapter2.SearchMoreAdapter
import kotlinx.android.synthetic.main.activity_search_more.*

class SearchMoreActivity : BaseActivity<ConfigPresenter>(), ConfigContractView {
    override fun getLayoutId() = R.layout.activity_search_more


    override fun initInjector() {
        component.inject(this)
        presenter.attachView(this)
    }

    override fun initEventAndData() {
        val config = presenter.getConfig()
        rv_search_more.layoutManager =
                LinearLayoutManager(host(),LinearLayoutManager.VERTICAL, false)
        // Each row is built from item_search_more, and the data is the config's indexMenuMore.
        val searchMoreAdapter = SearchMoreAdapter(R.layout.item_search_more, config.indexMenuMore)
        rv_search_more.adapter = searchMoreAdapter
        searchMoreAdapter.setItemClickHandler { adapter, view, position ->
            adapter.onIconItemClick(adapter, view, position, host(), presenter)
        }
    }
}
