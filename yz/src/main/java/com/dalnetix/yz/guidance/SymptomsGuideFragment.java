/*
 * Shows a body diagram whose background image follows the gender and facing radio groups, and
 * turns taps on body parts into a list screen for that part. Both radio listeners read and write
 * the view's whichbg pair, so each group combines its own choice with the other group's last
 * value. A tap on the head switches to a head image and hides both groups. The bottom text then
 * reads the back label, and tapping it restores the body through showBody. The selection callback
 * sits in a static field that is passed on to SymptomsGuideListActivity. The call button dials the
 * phone argument.
 */
package com.dalnetix.yz.guidance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnetix.yz.R;
import com.dalnetix.yz.guidance.widget.SymptomsGuideView;

public class SymptomsGuideFragment extends Fragment {
    /**
     * Shared by every instance. Each newInstance call with a non-null callback overwrites it, and
     * onDestroy clears it once the hosting screen finishes.
     */
    public static OnItemCallBack onItemCallBack;
    private SymptomsGuideView symptomsGuideView;

    private RadioGroup genderRg;
    private RadioGroup directionRg;
    private TextView backOrOther;
    private String phone;

    // whichbg[0]: 1 man, 2 woman, 3 child; whichbg[1]: 1 front, 2 back
    private RadioGroup.OnCheckedChangeListener sexListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            if (radioGroup.getId() == R.id.gender_group) {
                if (i == R.id.gender_male) {
                    // The image is chosen by the current facing. If whichbg[1] is neither 1 nor 2,
                    // the image stays as it is, but the gender code is still recorded. Example:
                    // facing back (2) and female checked gives woman_back_bg and sets whichbg[0]
                    // to 2.
                    if (symptomsGuideView.whichbg[1] == 1)
                        symptomsGuideView.initMyView("man_front_bg");
                    else if (symptomsGuideView.whichbg[1] == 2)
                        symptomsGuideView.initMyView("man_back_bg");
                    symptomsGuideView.whichbg[0] = 1;
                } else if (i == R.id.gender_female) {
                    if (symptomsGuideView.whichbg[1] == 1)
                        symptomsGuideView.initMyView("woman_front_bg");
                    else if (symptomsGuideView.whichbg[1] == 2)
                        symptomsGuideView.initMyView("woman_back_bg");
                    symptomsGuideView.whichbg[0] = 2;
                } else if (i == R.id.children_rb) {
                    if (symptomsGuideView.whichbg[1] == 1)
                        symptomsGuideView.initMyView("children_front_bg");
                    else if (symptomsGuideView.whichbg[1] == 2)
                        symptomsGuideView.initMyView("children_back_bg");
                    symptomsGuideView.whichbg[0] = 3;
                }
            }
        }
    };

    private RadioGroup.OnCheckedChangeListener directionListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            if (radioGroup.getId() == R.id.direction_group) {
                if (i == R.id.direction_front) {
                    // This mirrors the gender listener. If whichbg[0] is outside 1 to 3, the image
                    // is unchanged and only the facing code is stored.
                    if (symptomsGuideView.whichbg[0] == 1)
                        symptomsGuideView.initMyView("man_front_bg");
                    else if (symptomsGuideView.whichbg[0] == 2)
                        symptomsGuideView.initMyView("woman_front_bg");
                    else if (symptomsGuideView.whichbg[0] == 3)
                        symptomsGuideView.initMyView("children_front_bg");
                    symptomsGuideView.whichbg[1] = 1;
                } else if (i == R.id.direction_back) {
                    if (symptomsGuideView.whichbg[0] == 1)
                        symptomsGuideView.initMyView("man_back_bg");
                    else if (symptomsGuideView.whichbg[0] == 2)
                        symptomsGuideView.initMyView("woman_back_bg");
                    else if (symptomsGuideView.whichbg[0] == 3)
                        symptomsGuideView.initMyView("children_back_bg");
                    symptomsGuideView.whichbg[1] = 2;
                }
            }
        }
    };

    private View mRootView;

    public static SymptomsGuideFragment newInstance(String phone, OnItemCallBack itemCallBack){
        SymptomsGuideFragment fragment = new SymptomsGuideFragment();
        if (itemCallBack != null) {
            onItemCallBack = itemCallBack;
        }
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This variant puts no "phone" entry in the arguments, so onCreateView reads null and the call
     * button uses its fallback number.
     */
    public static SymptomsGuideFragment newInstance(OnItemCallBack itemCallBack){
        SymptomsGuideFragment fragment = new SymptomsGuideFragment();
        if (itemCallBack != null) {
            onItemCallBack = itemCallBack;
        }
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface OnItemCallBack {
        void onCallback(Activity activity, Disease disease);
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The text equals the label that showHead sets only while the head image is showing,
            // so the click returns to the body. Otherwise it opens the list for a fixed category
            // with the current gender code whichbg[0].
            if ("返回".equals(backOrOther.getText().toString().trim())) {
                showBody();
            } else {
                SymptomsGuideListActivity.start(getActivity(), "血液", symptomsGuideView.whichbg[0], onItemCallBack);
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mRootView == null) {
            DbHelper.init(container.getContext().getApplicationContext());
            mRootView = inflater.inflate(R.layout.fragment_symptomsguide, null);

            symptomsGuideView = mRootView.findViewById(R.id.body);
            genderRg = mRootView.findViewById(R.id.gender_group);
            directionRg = mRootView.findViewById(R.id.direction_group);
            backOrOther = mRootView.findViewById(R.id.other_symptoms);

            genderRg.setOnCheckedChangeListener(sexListener);
            directionRg.setOnCheckedChangeListener(directionListener);
            backOrOther.setOnClickListener(listener);
            phone = getArguments().getString("phone");
            mRootView.findViewById(R.id.bot_call_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty or missing number falls back to a fixed one and is stored back into
                    // phone, so later taps reuse it. ACTION_DIAL opens the dialer with the number
                    // filled in and does not place the call.
                    if (TextUtils.isEmpty(phone)) {
                        phone = "12320";
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            });
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // Every view creation resets the picture to the male front image, while whichbg and the
        // radio groups keep whatever state they had.
        symptomsGuideView.initMyView("man_front_bg");
        symptomsGuideView.setActivity(getActivity());
        symptomsGuideView.setOnClickUpBack(new SymptomsGuideView.OnClickUpBack() {
            @Override
            public void onClickUp(String name, int type, int pos) {
                // For a head tap, type goes to showHead, which draws only for 1 to 3, the same
                // codes as whichbg[0]. Any other part opens the list with its name and type.
                if ("头".equals(name))
                    showHead(type);
                else {
                    SymptomsGuideListActivity.start(getActivity(), name, type, onItemCallBack);
                }
            }
        });

        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the root clears the highlighted part (-1) and redraws. Returning
                // false leaves the touch free for other handlers.
                if (symptomsGuideView!=null){
                    if(symptomsGuideView.getSomepartChoosed() != -1)
                    {
                        symptomsGuideView.setSomepartChoosed(-1);
                        symptomsGuideView.postInvalidate();
                    }
                }
                return false;
            }
        });
        return mRootView;
    }


    private void showHead(int which) {
        backOrOther.setText("返回");
        directionRg.setVisibility(View.GONE);
        genderRg.setVisibility(View.GONE);

        // A value outside 1 to 3 keeps the previous image even though the radio groups are already
        // hidden.
        switch (which) {
            case 1:
                symptomsGuideView.initMyView("man_head_bg");
                break;
            case 2:
                symptomsGuideView.initMyView("woman_head_bg");
                break;
            case 3:
                symptomsGuideView.initMyView("children_head_bg");
                break;
        }
    }

    private void showBody() {
        backOrOther.setText("其他部位症状");
        directionRg.setVisibility(View.VISIBLE);
        genderRg.setVisibility(View.VISIBLE);

        // Both listeners are replayed with the groups' current checks to redraw the body. The
        // direction call sets whichbg[1], which the gender call then reads, so the final image
        // matches both groups. An id of -1 (nothing checked) matches no branch.
        directionListener.onCheckedChanged(directionRg, directionRg.getCheckedRadioButtonId());
        sexListener.onCheckedChanged(genderRg, genderRg.getCheckedRadioButtonId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request code equal to this fragment's hashCode modulo 65000 is handled, and a
        // RESULT_OK then closes the hosting activity.
        if (requestCode == this.hashCode() % 65000) {
            if (resultCode == Activity.RESULT_OK) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The body view is torn down first. After that the shared callback is cleared only when
        // the host is finishing.
        symptomsGuideView.Destroy();
        // Clears the callback shared with every other instance when the host finishes; a rotation
        // keeps it for the recreated fragment.
        if (getActivity() != null && getActivity().isFinishing()) {
            onItemCallBack = null;
        }
        super.onDestroy();
    }
}
