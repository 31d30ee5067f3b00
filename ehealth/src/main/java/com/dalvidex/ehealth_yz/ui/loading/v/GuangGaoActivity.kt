/*
 * Shows the banners handed over by the loading screen in a pager, then moves on to
 * MainTabActivity. startFromLoading passes the list as a JSON extra; initData parses it, attaches
 * MyAdapter and picks the exit: one banner starts a countdown of 3 that opens the main tab by
 * itself, while any other count shows a skip label that waits for a tap. Banner taps reach
 * onItemClickListener through each page's position tag.
 */
package com.dalvidex.ehealth_yz.ui.loading.v

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dalvidex.ehealth_lib.model.hosdata.BannerModel
import com.dalvidex.ehealth_lib.model.hosdata.helper.BannerModelHelper
import com.dalvidex.ehealth_lib.task.TasksRepository
import com.dalvidex.ehealth_lib.util.JsonUtil
import com.dalvidex.ehealth_lib.util.TimerTaskUtil
import com.dalvidex.ehealth_yz.R
import com.dalvidex.ehealth_yz.YzApplication
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity
import com.dalvidex.ehealth_yz.ui.loading.di.DaggerLoadingComponent
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_guanggao.*
import retrofit2.Retrofit

/*
广告页面
 */
class GuangGaoActivity : BaseToolBarActivity(){
    companion object {
        private val INTENT_EXTRA_DATA = "intent_extra_data"

        /**
         * Stores the whole list as one JSON string under INTENT_EXTRA_DATA, the key initData
         * checks before parsing.
         */
        fun startFromLoading(activity: Activity, list : List<BannerModel.Banner>){
            var mIntent = Intent(activity, GuangGaoActivity::class.java)
            mIntent.putExtra(INTENT_EXTRA_DATA, JsonUtil.toJson(list))
            activity.startActivity(mIntent)
        }
    }

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var tasksRepository: TasksRepository

    /**
     * Starts empty, so without the extra the pager has no pages and initData takes the skip-label
     * branch, since the size is not 1.
     */
    private var banners: List<BannerModel.Banner> = mutableListOf<BannerModel.Banner>()

    override fun initInjector() {
        super.initInjector()

        DaggerLoadingComponent.builder()
                .appComponent((getApplication() as YzApplication).getAppComponent())//获取Application组件 接口
                .activityModule(super.getActivityModule())
                .build().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guanggao
    }

    override fun destroy() {
        tasksRepository.disposeByLifecycle()
    }

    override fun bindView(savedInstanceState: Bundle?) {

    }

    @SuppressLint("CheckResult")
    override fun initData() {
        if (intent.hasExtra(INTENT_EXTRA_DATA)){
            var str = intent.getStringExtra(INTENT_EXTRA_DATA)
            banners = JsonUtil.parseArray(str, BannerModel.Banner::class.java)
        }

        viewPager.adapter = MyAdapter()

        // Exactly one banner gets the timed exit; zero or several banners get the manual skip
        // instead.
        if (banners.size == 1) {
            val timer = TimerTaskUtil.countdown(3)
                    .doOnSubscribe {
                        circleProgressView.setMaxProgress(3)
                        circleProgressView.setUnit("s")
                    }
                    .subscribe({
                        circleProgressView.setProgress(it)
                    },{

                    },{
                        // On completion opens the main tab and finishes this activity so it leaves
                        // the back stack.
                        startActivity(Intent(this, MainTabActivity::class.java))
                        finish()
                    })
            // The subscription is kept here so destroy can release it through disposeByLifecycle.
            tasksRepository.addLifeCycleTask(timer)
        } else {
            // Resets unit and progress and turns the view into a tap target that opens the main
            // tab and finishes this page.
            circleProgressView.setUnit("")
            circleProgressView.setText("跳过")
            circleProgressView.setProgress(0)
            circleProgressView.setOnClickListener {
                startActivity(Intent(this, MainTabActivity::class.java))
                finish()
            }
        }
    }

    override fun onSingleClick(v: View) {

    }

    /**
     * Creates one CENTER_CROP ImageView per banner on demand; each view is also its own page key,
     * so isViewFromObject compares by identity and destroyItem removes that same view.
     */
    inner class MyAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return banners.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(this@GuangGaoActivity)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            bmpUtil.displayImg(banners.get(position).bannerUrl, imageView)
            // The position tag is how the shared onItemClickListener finds this page's banner.
            imageView.tag = position
            imageView.setOnClickListener(onItemClickListener)
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /**
     * A URL-type banner with a non-blank link, and a banner of any other type, both show the same
     * not-available notice; a URL-type banner whose link is blank or only whitespace does nothing.
     */
    private val onItemClickListener = View.OnClickListener {
        var position = it.tag as Int
        var banner = banners.get(position)

        val func = BannerModelHelper.getFunc(banner)
        if (func == BannerModel.FuncType.FUNC_URL) {
            if (banner.bannerLink.trim().length > 0){
                showMsg("暂未开通此功能")
            }
        }else{
            showMsg("暂未开通此功能")
        }
    }
}
