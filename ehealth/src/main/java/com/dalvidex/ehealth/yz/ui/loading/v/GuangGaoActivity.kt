/*
 * Shows full-screen banner images received as a JSON string extra, then sends the user to the main
 * tab screen. startFromLoading serializes the banner list into the intent, initData parses it back
 * into banners, and MyAdapter builds one clickable ImageView page per banner. How the user leaves
 * depends on the banner count: a timer drives circleProgressView for one banner, and a tap on that
 * view does it otherwise. The timer is registered with tasksRepository so destroy can dispose it.
 */
package com.dalvidex.ehealth.yz.ui.loading.v

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dalvidex.ehealth.lib.model.hosdata.BannerModel
import com.dalvidex.ehealth.lib.model.hosdata.helper.BannerModelHelper
import com.dalvidex.ehealth.lib.task.TasksRepository
import com.dalvidex.ehealth.lib.util.JsonUtilV2
import com.dalvidex.ehealth.lib.util.TimerTaskUtil
import com.dalvidex.ehealth.lib.util.imageview.loadUrl
import com.dalvidex.ehealth.yz.R
import com.dalvidex.ehealth.yz.YzApplication
import com.dalvidex.ehealth.yz.ui.base.BaseToolBarActivity
import com.dalvidex.ehealth.yz.ui.home.MainTabActivity
import com.dalvidex.ehealth.yz.ui.loading.di.DaggerLoadingComponent
import kotlinx.android.synthetic.main.activity_guanggao.*
import retrofit2.Retrofit
import javax.inject.Inject

class GuangGaoActivity : BaseToolBarActivity() {
    /**
     * Dagger fills the lateinit retrofit and tasksRepository fields here, so this must run before
     * initData or destroy touch them.
     */
    override fun initInjector() {
        super.initInjector()
        DaggerLoadingComponent.builder()
                .appComponent((application as YzApplication).appComponent)
                .activityModule(activityModule)
                .build()
                .inject(this)
    }

    @Inject lateinit var retrofit: Retrofit
    @Inject lateinit var tasksRepository: TasksRepository

    override fun getLayoutId(): Int {
        return R.layout.activity_guanggao
    }

    override fun destroy() {
        tasksRepository.disposeByLifecycle()
    }

    override fun bindView(savedInstanceState: Bundle?) {
    }

    private var banners: List<BannerModel.Banner> = ArrayList()

    override fun initData() {
        if (intent.hasExtra(INTENT_EXTRA_DATA)) {
            val banners_json = intent.getStringExtra(INTENT_EXTRA_DATA)
            // A null parse result becomes an empty list, so later code never sees null; an empty
            // list shows no pages and takes the tap branch below because its size is not 1.
            banners = JsonUtilV2.toJsonArray(banners_json, BannerModel.Banner::class.java) ?: ArrayList()
        }

        viewPager.adapter = MyAdapter()

        if (banners.size == 1) {
            // A single banner counts down 3 seconds, then opens the main screen
            tasksRepository.addLifeCycleTask(TimerTaskUtil.countdown(3).doOnSubscribe {
                circleProgressView.maxProgress = 3
                circleProgressView.unit = "s"
            }.subscribe({ num ->
                circleProgressView.progress = num
            }, {

            }, {
                startActivity(Intent(this, MainTabActivity::class.java))
                finish()
            }))
        } else {
            // Zero or several banners get no timer; the view shows a fixed label with no unit and
            // opens the main screen only when tapped.
            circleProgressView.unit = ""
            circleProgressView.text = "跳过"
            circleProgressView.progress = 0
            circleProgressView.setOnClickListener {
                startActivity(Intent(this, MainTabActivity::class.java))
                finish()
            }
        }
    }

    override fun onSingleClick(v: View) {
    }

    private val onItemClickListener = View.OnClickListener {
        // The tag is the page position stored in instantiateItem, so it indexes straight into
        // banners.
        val index = it.tag as Int
        val model = banners[index]
        val func = BannerModelHelper.getFunc(model)
        when (func) {
            BannerModel.FuncType.FUNC_URL -> {
                if (model.bannerLink.trim().isNotEmpty()) {
                    showMsg("暂未开通此功能")
                }
            }
            else -> {
                showMsg("暂未开通此功能")
            }
        }
    }

    companion object {
        /**
         * The same key is used to write the JSON in startFromLoading and to read it back in
         * initData.
         */
        private var INTENT_EXTRA_DATA = "intent_extra_data"
        fun startFromLoading(activity: Activity, list: MutableList<BannerModel.Banner>) {
            val mIntent = Intent(activity, GuangGaoActivity::class.java)
            mIntent.putExtra(GuangGaoActivity.INTENT_EXTRA_DATA, JsonUtilV2.toJson(list))
            activity.startActivity(mIntent)
        }
    }

    inner class MyAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return banners.size
        }

        /**
         * Each page's key object is the ImageView itself, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(this@GuangGaoActivity).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                loadUrl(banners[position].bannerUrl)
            }
            image.tag = position
            image.setOnClickListener(onItemClickListener)
            container.addView(image)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the ImageView that instantiateItem added, since the key object is that same
            // view.
            container.removeView(`object` as View)
        }
    }
}
