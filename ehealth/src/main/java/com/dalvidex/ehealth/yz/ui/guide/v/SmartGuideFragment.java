/*
 * Shows a tappable body diagram and sends the chosen part to SmartGuideListActivity. The
 * SmartGuideView's whichbg array is the shared state: index 0 holds the gender code written by
 * onGenderChanged and index 1 the facing code written by onDirectionChanged, and each handler
 * reads the other index to pick the background. Tapping the head switches to a head-only picture
 * and hides both radio groups. The other button then reads "返回", and pressing it makes showBody
 * restore the body from the checked radio buttons.
 */
package com.dalvidex.ehealth.yz.ui.guide.v;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvidex.ehealth.lib.base.BaseFragment;
import com.dalvidex.ehealth.lib.view.smartguide.SmartGuideView;
import com.dalvidex.ehealth.yz.R;

public class SmartGuideFragment extends BaseFragment{

    private SmartGuideView smartGuideView;

    private TextView otherBtn;
    private RadioGroup genderRg;
    private RadioGroup directionRg;

    public static SmartGuideFragment newInstance() {
        return new SmartGuideFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_smart_guide;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.other_btn:
                // The button's own label decides its role, so showHead and showBody must keep
                // setting exactly these texts.
                String text = ((TextView) v).getText().toString().trim();
                if ("返回".equals(text)) {
                    showBody();
                } else {
                    // Outside head mode the button opens the list with the fixed body name "血液"
                    // and the current gender code as the crowd id.
                    SmartGuideListActivity.start(getActivity(), "血液", smartGuideView.whichbg[0]);
                }
                break;
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        otherBtn = (TextView) findView(R.id.other_btn);
        bindClickEvent(otherBtn);

        smartGuideView = findView(R.id.body_view);

        // Starts on the male front image; whichbg is not written here, so its starting values come
        // from SmartGuideView.
        smartGuideView.initMyView("man_front_bg");
        // A head tap stays on this screen; any other part opens the list, passing the view's
        // gender code as the crowd id, e.g. gender 1 lists only diseases whose crowdId is 1.
        smartGuideView.setOnClickUpBack((bodyName, gender, whichbg) -> {
            if ("头".equals(bodyName)) {
                showHead(gender);
            } else {
                SmartGuideListActivity.start(getActivity(), bodyName, gender);
            }
        });
        // Touching the background clears a highlighted part (-1 means none) and redraws; returning
        // false leaves the event free for other handlers.
        mRootView.setOnTouchListener((v, motionEvent) -> {
            if (null != smartGuideView) {
                if (smartGuideView.getSomepartChoosed() != -1) {
                    smartGuideView.setSomepartChoosed(-1);
                    smartGuideView.postInvalidate();
                }
            }
            return false;
        });

        genderRg = (RadioGroup) findView(R.id.gender_rg);
        genderRg.setOnCheckedChangeListener((group, checkedId) -> onGenderChanged(checkedId));

        directionRg = (RadioGroup) findView(R.id.direction_rg);
        directionRg.setOnCheckedChangeListener((group, checkedId) -> onDirectionChanged(checkedId));

    }

    private void onGenderChanged(int checkedId) {
        switch (checkedId) {
            case R.id.gender_male_rb: //男性
                // Only facing codes 1 and 2 load an image; any other value leaves the picture
                // unchanged while the gender is still recorded.
                if (smartGuideView.whichbg[1] == 1) { //正面
                    smartGuideView.initMyView("man_front_bg");
                } else if (smartGuideView.whichbg[1] == 2) { //背面
                    smartGuideView.initMyView("man_back_bg");
                }

                smartGuideView.whichbg[0] = 1;
                break;
            case R.id.gender_female_rb:
                if (smartGuideView.whichbg[1] == 1) { //正面
                    smartGuideView.initMyView("woman_front_bg");
                } else if (smartGuideView.whichbg[1] == 2) { //背面
                    smartGuideView.initMyView("woman_back_bg");
                }

                smartGuideView.whichbg[0] = 2;
                break;
        }
    }

    private void onDirectionChanged(int checkedId) {
        switch (checkedId) {
            case R.id.direction_front_rb:
                if (smartGuideView.whichbg[0] == 1) { //男
                    smartGuideView.initMyView("man_front_bg");
                } else if (smartGuideView.whichbg[0] == 2) { //女
                    smartGuideView.initMyView("woman_front_bg");
                }

                smartGuideView.whichbg[1] = 1;
                break;
            case R.id.direction_back_rb:
                if (smartGuideView.whichbg[0] == 1) { //男
                    smartGuideView.initMyView("man_back_bg");
                } else if (smartGuideView.whichbg[0] == 2) { //女
                    smartGuideView.initMyView("woman_back_bg");
                }

                smartGuideView.whichbg[1] = 2;
                break;
        }
    }

    /**
     * 展示身体
     */
    private void showBody() {
        otherBtn.setText("其他部位症状");

        directionRg.setVisibility(View.VISIBLE);
        genderRg.setVisibility(View.VISIBLE);

        // Replays both checked buttons: the direction call may load an image and the gender call
        // then reloads it, e.g. female and back checked ends on woman_back_bg. An unchecked group
        // yields -1, which matches no case.
        onDirectionChanged(directionRg.getCheckedRadioButtonId());
        onGenderChanged(genderRg.getCheckedRadioButtonId());

    }

    /**
     * 展示人头
     * @param gender
     */
    private void showHead(int gender){
        otherBtn.setText("返回");

        directionRg.setVisibility(View.GONE);
        genderRg.setVisibility(View.GONE);

        // Codes outside 1 to 3 keep the current image, though the radio groups are still hidden.
        switch (gender) {
            case 1: //男
                smartGuideView.initMyView("man_head_bg");
                break;
            case 2: //女
                smartGuideView.initMyView("woman_head_bg");
                break;
            case 3: //儿童
                smartGuideView.initMyView("children_head_bg");
                break;
        }
    }

    @Override
    public void destroy() {
        // smartGuideView is set in bindView, so calling destroy before bindView throws
        // NullPointerException.
        smartGuideView.Destroy();
    }

}
