/*
 * Shows a tappable body diagram and opens SmartGuideListActivity with the chosen part and gender.
 * SmartGuideView's whichbg array holds the shared state: index 0 is the gender (1 male, 2 female)
 * and index 1 the facing (1 front, 2 back). Each radio group handler reloads the picture using the
 * other index before storing its own. Tapping the head switches to a head picture and turns the
 * bottom button into a back button, and onSingleClick tells the two modes apart by that text
 * alone.
 */
package com.dalvidex.ehealth_yz.ui.guide.v;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.view.smartguide.SmartGuideView;
import com.dalvidex.ehealth_yz.R;

public class SmartGuideFragment extends BaseFragment {

    public static SmartGuideFragment newInstance() {
        return new SmartGuideFragment();
    }

    /**
     * 更改按钮
     */
    private TextView otherBtn;

    /**
     * 人体图
     */
    private SmartGuideView smartGuideView;

    /**
     * 性别按钮
     */
    private RadioGroup genderRg;

    /**
     * 朝向按钮
     */
    private RadioGroup directionRg;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_smart_guide;
    }

    /**
     * If the button shows the back label, the head picture is on screen and the body view is
     * restored. Any other text opens the list with a fixed part name and the current gender from
     * whichbg[0].
     */
    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.other_btn:
                TextView ctv = (TextView) v;
                String cValue = ctv.getText().toString().trim();
                if ("返回".equals(cValue)) {
                    showBody();
                } else {
                    SmartGuideListActivity.start(getActivity(), "血液", smartGuideView.whichbg[0]);
                }
                break;
        }
    }

    @Override
    protected void bindView(Bundle saveInstance) {

        //更改按钮
        otherBtn = (TextView) findView(R.id.other_btn);
        bindClickEvent(otherBtn);

        //人体图
        smartGuideView = (SmartGuideView) findView(R.id.body_view);
        // The diagram starts on the male front picture before any radio change fires.
        smartGuideView.initMyView("man_front_bg");
        // The view reports the chosen part name and gender. The head part swaps in a head picture
        // in place instead of opening the list, so that its sub-parts can be picked.
        smartGuideView.setOnClickUpBack((bodyName, gender, whichbg) -> {
            if ("头".equals(bodyName)) {
                showHead(gender);
            } else {
                SmartGuideListActivity.start(getActivity(), bodyName, gender);
            }
        });
        // A value of -1 means no part is highlighted, so clearing it and calling postInvalidate
        // redraws the diagram without a highlight. Returning false leaves the touch unconsumed.
        mRootView.setOnTouchListener((view, event) -> {
            if (smartGuideView != null && smartGuideView.getSomepartChoosed() != -1) {
                smartGuideView.setSomepartChoosed(-1);
                smartGuideView.postInvalidate();
            }
            return false;
        });

        //性别按钮
        genderRg = (RadioGroup) findView(R.id.gender_rg);
        genderRg.setOnCheckedChangeListener((radioGroup, id) -> onGenderChanged(id));

        //朝向按钮
        directionRg = (RadioGroup) findView(R.id.direction_rg);
        directionRg.setOnCheckedChangeListener((radioGroup, id) -> onDirectionChanged(id));
    }

    /**
     * 性别按钮状态变化
     */
    private void onGenderChanged(int id) {
        // Keeps the current facing from whichbg[1]: for example, switching to female while
        // whichbg[1] is 2 loads woman_back_bg. If whichbg[1] is neither 1 nor 2, the picture stays
        // as it is but the gender is still stored. An id of -1 (nothing checked) matches no case
        // and changes nothing.
        switch (id) {
            case R.id.gender_male_rb:
                if (smartGuideView.whichbg[1] == 1) {
                    smartGuideView.initMyView("man_front_bg");
                } else if (smartGuideView.whichbg[1] == 2) {
                    smartGuideView.initMyView("man_back_bg");
                }
                smartGuideView.whichbg[0] = 1;
                break;
            case R.id.gender_female_rb:
                if (smartGuideView.whichbg[1] == 1) {
                    smartGuideView.initMyView("woman_front_bg");
                } else if (smartGuideView.whichbg[1] == 2) {
                    smartGuideView.initMyView("woman_back_bg");
                }
                smartGuideView.whichbg[0] = 2;
                break;
        }
    }

    /**
     * 朝向按钮状态变化
     */
    private void onDirectionChanged(int id) {
        // Mirror of onGenderChanged: it keeps the gender from whichbg[0], so choosing back while
        // whichbg[0] is 1 loads man_back_bg, and then it stores the new facing in whichbg[1].
        switch (id) {
            case R.id.direction_front_rb:
                if (smartGuideView.whichbg[0] == 1) {
                    smartGuideView.initMyView("man_front_bg");
                } else if (smartGuideView.whichbg[0] == 2) {
                    smartGuideView.initMyView("woman_front_bg");
                }
                smartGuideView.whichbg[1] = 1;
                break;
            case R.id.direction_back_rb:
                if (smartGuideView.whichbg[0] == 1) {
                    smartGuideView.initMyView("man_back_bg");
                } else if (smartGuideView.whichbg[0] == 2) {
                    smartGuideView.initMyView("woman_back_bg");
                }
                smartGuideView.whichbg[1] = 2;
                break;
        }
    }

    /**
     * 展示人体部位图
     */
    private void showBody() {
        otherBtn.setText("其他部位症状");
        directionRg.setVisibility(View.VISIBLE);
        genderRg.setVisibility(View.VISIBLE);
        // Hiding the groups does not uncheck them, so their checked ids bring back the earlier
        // body view. Direction runs first and gender second, and each reloads the picture, so the
        // final picture reflects both buttons.
        onDirectionChanged(directionRg.getCheckedRadioButtonId());
        onGenderChanged(genderRg.getCheckedRadioButtonId());
    }

    /**
     * 展示头部图
     */
    private void showHead(int gender) {
        otherBtn.setText("返回");
        directionRg.setVisibility(View.GONE);
        genderRg.setVisibility(View.GONE);

        //根据性别选择人体图
        switch (gender) {
            case 1:
                smartGuideView.initMyView("man_head_bg");
                break;
            case 2:
                smartGuideView.initMyView("woman_head_bg");
                break;
            case 3:
                smartGuideView.initMyView("children_head_bg");
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void destroy() {
        // Requires bindView to have run first, since smartGuideView is only assigned there.
        smartGuideView.Destroy();
    }
}
