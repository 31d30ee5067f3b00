package kotlinx.android.synthetic.main.activity_guanggao

import android.app.Activity
import android.support.v4.view.ViewPager
import com.dalvidex.ehealth_lib.view.widget.CircleProgressView
import com.dalvidex.ehealth_yz.R

/**
 * The views of layout activity_guanggao by id, as the Kotlin synthetic accessors named them.
 */
val Activity.viewPager: ViewPager
    get() = findViewById(R.id.viewPager)

val Activity.circleProgressView: CircleProgressView
    get() = findViewById(R.id.circleProgressView)
