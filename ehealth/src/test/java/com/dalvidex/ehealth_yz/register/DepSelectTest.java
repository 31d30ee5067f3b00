package com.dalvidex.ehealth_yz.register;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalvidex.ehealth_lib.model.hosdata.Dep;
import com.dalvidex.ehealth_lib.view.IndexBar.widget.IndexBar;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.StandIn;
import com.dalvidex.ehealth_yz.ui.register.v.DepSelectActivity;
import com.dalvidex.ehealth_yz.ui.register.v.HosSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A hospital picked from the list shows its departments (searchDeptmentInfoNew) with their
 * letter index, sorted by it (A-Z, # last) whatever the server's order; the search matches name, speciality and pinyin initials; a hospital the server has no
 * departments for shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class DepSelectTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.startWithData();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * The departments of the hospital picked from the Home tab's hospital list.
     */
    public static DepSelectActivity openDepartments(String hospitalName) throws Exception {
        HosSelectActivity hos = HosSelectTest.openHospitals();
        StandIn.tap(StandIn.text(hos.findViewById(R.id.swipe_target), hospitalName));
        return StandIn.opened(hos, DepSelectActivity.class);
    }

    static List<String> names(DepSelectActivity dep) {
        List<String> names = new ArrayList<>();
        for (Dep d : ((DepSelectActivity.DepSelectAdapter) ((RecyclerView) dep.findViewById(R.id.swipe_target)).getAdapter()).getData()) {
            names.add(d.getDepartmentName());
        }
        return names;
    }

    @Test
    public void departmentsWithIndexAndSearch() throws Exception {
        DepSelectActivity dep = openDepartments("扬州市第一人民医院");
        StandIn.text(dep.findViewById(R.id.swipe_target), "心血管内科");
        // the server sends 眼科, 120急诊, 心血管内科, 骨科, 消化内科
        assertEquals(List.of("骨科", "心血管内科", "消化内科", "眼科", "120急诊"), names(dep));
        assertEquals(List.of("G", "X", "Y", "#"), ((IndexBar) dep.findViewById(R.id.indexBar)).getIndexes());

        EditText search = dep.findViewById(R.id.view_search_et);
        search.setText("xh");
        assertEquals(List.of("消化内科"), names(dep));
        search.setText("关节");
        assertEquals(List.of("骨科"), names(dep));
        assertEquals(List.of("G"), ((IndexBar) dep.findViewById(R.id.indexBar)).getIndexes());
    }

    @Test
    public void hospitalWithoutDepartmentsShowsTheServerMessage() throws Exception {
        DepSelectActivity dep = openDepartments("扬州市汶河社区卫生服务中心");
        StandIn.waitFor(() -> "该医院暂未开通预约挂号".equals(StandIn.toast()));
        assertEquals(List.of(), names(dep));
        // the progress shown while the departments load is gone
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        assertFalse(dep.isFinishing());
    }
}
